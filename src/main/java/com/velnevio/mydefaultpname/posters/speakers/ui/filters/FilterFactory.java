/*
 * Maps a filter type code to a new poster-presenter FilterOption and gives it the event id before
 * returning it. An unknown code is logged to Crashlytics as a ReportingException and yields null,
 * so callers must check the result.
 */
package com.velnevio.mydefaultpname.posters.speakers.ui.filters;

import com.velnevio.mydefaultpname.activities.FilterOption;
import com.velnevio.mydefaultpname.reporting.ReportingException;
import com.crashlytics.android.Crashlytics;

public final class FilterFactory {

    public static FilterOption createFilter(String filterType, String eventId) {
        FilterOption filter = null;

        // A null filterType throws NullPointerException here. Only "0", "1", "2", "4" and "8" are
        // accepted, so a code such as "3" goes to default.
        switch (filterType) {
            case "0":
                filter = new BaseFilter();
                break;
            case "1":
                filter = new CountryFilter();
                break;
            case "2":
                filter = new StateFilter();
                break;
            case "4":
                filter = new CityFilter();
                break;
            case "8":
                filter = new OrganizationFilter();
                break;
            default:
                Crashlytics.logException(new ReportingException("Poster Presenters Filter does not exist: " + filterType));
                // Returning early skips setEventId, which would otherwise be called on null.
                return null;
        }

        filter.setEventId(eventId);

        return filter;
    }
}
