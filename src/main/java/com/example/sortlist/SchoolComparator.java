package com.example.sortlist;

import java.util.Comparator;

import com.example.model.OrderInfo;

public class SchoolComparator implements Comparator {
	public int compareSchools(OrderInfo object1, OrderInfo object2) {
		// Sort letter "@" goes first and "#" goes last; other letters compare as strings, so "A"
		// comes before "B". Equal letters, "#" and "#" too, are equal.
		if (object1.getSortLetter().equals(object2.getSortLetter())) {
			return 0;
		}
		if (!object1.getSortLetter().equals("@") && !object2.getSortLetter().equals("#")) {

			if (object1.getSortLetter().equals("#") || object2.getSortLetter().equals("@")) {
				return 1;
			} else {

				return object1.getSortLetter().compareTo(object2.getSortLetter());
			}
		}
		return -1;
	}

	public int compare(Object object1, Object object2) {
		return compareSchools((OrderInfo) object1, (OrderInfo) object2);
	}

}
