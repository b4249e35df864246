/*
 * Handles a tap on a home-screen ad described by split link parts: it saves a click report for the
 * current event, then opens the link's address.
 */
package com.velnevio.mydefaultpname;

import android.content.Context;
import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.reporting.ReportingData;

final class AdClickListener implements View.OnClickListener {
	final HomeActivity activity;
	final String[] linkParts;

	AdClickListener(HomeActivity activity, String[] linkParts) {
		this.activity = activity;
		this.linkParts = linkParts;
	}

	@Override
	public final void onClick(View v) {
		// if the link is acceptable, goto the correct location
		if (linkParts[0].equals("link") && linkParts.length >= 4) {
			Context context = activity.getApplicationContext();
			String eventId = activity.getConference().getEventId();
			ReportingData report = new ReportingData();
			report.setAppEventID(eventId);
			report.setDataId("n/a");
			report.setDataType("MainScreenAdClicks");
			Navigator.saveReportingData(context, report);
			// handle external link
			if (linkParts[1].equals("external")) {
				Navigator.openExternalUrl(activity, linkParts[3].trim());
			}
			// handle internal link
			else {
				Navigator.openUrl(activity, linkParts[3].trim());
			}
		}
	}
}
