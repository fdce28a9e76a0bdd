package com.example.sortlist;

import java.util.Comparator;

import com.example.model.TradeInfo;

public class CityComparator implements Comparator {
	public int compareCities(TradeInfo object1, TradeInfo object2) {
		// A sort letter of "@" sorts first and "#" sorts last; all others compare as strings.
		// Equal letters, "#" and "#" too, are equal.
		if (object1.getSortLetter().equals(object2.getSortLetter())) {
			return 0;
		} else if (object1.getSortLetter().equals("@") || object2.getSortLetter().equals("#")) {
			return -1;
		} else if (object1.getSortLetter().equals("#")
				|| object2.getSortLetter().equals("@")) {
			return 1;
		} else {
			return object1.getSortLetter().compareTo(object2.getSortLetter());
		}
	}

	public int compare(Object object1, Object object2) {
		return compareCities((TradeInfo) object1, (TradeInfo) object2);
	}

}
