package com.example.sortlist;

import java.util.Comparator;

import com.example.model.TradeInfo;

public class CityComparator implements Comparator {
	public int compareCities(TradeInfo object1, TradeInfo object2) {
		// A model of "@" sorts first and "#" sorts last; all other models compare as strings.
		// Equal models, "#" and "#" too, are equal.
		if (object1.getModel().equals(object2.getModel())) {
			return 0;
		} else if (object1.getModel().equals("@") || object2.getModel().equals("#")) {
			return -1;
		} else if (object1.getModel().equals("#")
				|| object2.getModel().equals("@")) {
			return 1;
		} else {
			return object1.getModel().compareTo(object2.getModel());
		}
	}

	public int compare(Object object1, Object object2) {
		return compareCities((TradeInfo) object1, (TradeInfo) object2);
	}

}
