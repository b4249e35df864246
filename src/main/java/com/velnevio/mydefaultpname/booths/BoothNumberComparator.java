/*
 * Orders booth records by company booth number. Numbers that parse as integers sort numerically
 * and come before non-numeric ones, which sort by case-insensitive text.
 */
package com.velnevio.mydefaultpname.booths;

import java.util.Comparator;

/**
 * Sorts booth numbers smallest to largest.
 * 
 *
 */
public final class BoothNumberComparator implements Comparator<Object> {
	
	final BoothSearchActivity activity;
	
	public BoothNumberComparator(
			BoothSearchActivity activity) {
		this.activity = activity;		
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		return compareBoothNumbers((BoothData)object1, (BoothData)object2);
	}

	private static int compareBoothNumbers(BoothData tmpVO1, BoothData tmpVO2) {
		int tmp;
		Integer n1 = parseBoothNumber(tmpVO1.getCompanyBoothNumber());
		Integer n2 = parseBoothNumber(tmpVO2.getCompanyBoothNumber());
		// Example: "9" vs "10" gives 9 < 10, so "9" comes first, unlike text order. "A1" vs "12"
		// leaves n1 null, returns 1 and puts "12" first.
		if (n1 != null && n2 != null) {
			tmp = Integer.compare(n1, n2);
		} else if (n1 != null) {
			tmp = -1;
		} else if (n2 != null) {
			tmp = 1;
		} else {
			tmp = tmpVO1.getCompanyBoothNumber().compareToIgnoreCase(tmpVO2.getCompanyBoothNumber());
		}
		return tmp;
	}

	/**
	 * Returns null instead of throwing for non-integer text such as "A1".
	 */
	private static Integer parseBoothNumber(String number) {
		try {
			return Integer.valueOf(number);
		} catch (NumberFormatException e) {
			return null;
		}
	}

}
