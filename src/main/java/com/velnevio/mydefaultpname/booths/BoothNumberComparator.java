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
		try {
			tmp = Integer.parseInt(tmpVO1.getCompanyBoothNumber()) - 
					Integer.parseInt(tmpVO2.getCompanyBoothNumber());
		} catch (NumberFormatException e) {
			tmp = tmpVO1.getCompanyBoothNumber().compareToIgnoreCase(tmpVO2.getCompanyBoothNumber());
		}
		return tmp;
	}

}
