/*
 * Maps a filter type code string to a new FilterOption and gives it the event id. An unknown code
 * is logged to Crashlytics as a ReportingException and returns null, so callers must check for
 * null. A null type throws NullPointerException at the switch.
 */
package com.velnevio.mydefaultpname.presenters.ui.filters;

import com.velnevio.mydefaultpname.activities.FilterOption;
import com.velnevio.mydefaultpname.reporting.ReportingException;
import com.crashlytics.android.Crashlytics;

public final class FilterFactory {
	public static FilterOption createFilter(String type, String eventId) {
		FilterOption option;
		switch (type) {
			case "0":
				option = new BaseSearchFilter();
				break;
			case "8":
				option = new OrganizationFilter();
				break;
			case "1":
				option = new CountryFilter();
				break;
			case "2":
				option = new StateFilter();
				break;
			case "4":
				option = new CityFilter();
				break;
			case "16":
				option = new CredentialsFilter();
				break;
			default:
				Crashlytics.logException(new ReportingException("Browse Speakers Filter does not exist: " + type));
				return null;
		}
		option.setEventId(eventId);
		return option;
	}
}
