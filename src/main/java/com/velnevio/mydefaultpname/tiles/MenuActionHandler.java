/*
 * Turns an integer menu action code into the matching screen change or side effect for the given
 * activity. Most codes open a screen through Navigator; others request camera or QR permissions,
 * close the current activity, show a toast, email a summary, or start the user search screen.
 * Config and account are read from the conference once, in the constructor. Several codes lead to
 * the same place: 6, 15 and 31 all open My Schedule, and 14 and 19 both open the QR scanner. Codes
 * with no case, such as 43 to 45, do nothing.
 */
package com.velnevio.mydefaultpname.tiles;

import android.app.Activity;
import android.content.Intent;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.appusers.ui.AppUserSearchActivity;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.meeting.MyScheduleSearchActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.permission.CameraPermissionRequest;
import com.velnevio.mydefaultpname.permission.QrPermissionRequest;
import com.velnevio.mydefaultpname.personal_summary.SummaryEmailer;
import com.velnevio.mydefaultpname.utils.ToastUtils;

public final class MenuActionHandler implements ActivityAction {
	
	/**
	 * Read only by action 3, to choose between the two event finder screens.
	 */
	private ConfigInfo config = null;
	/**
	 * Supplies the three values substituted into the summary URL for action 27.
	 */
	private AccountDetails account = null;
	/**
	 * Passed whole to SummaryEmailer by launchSummary for action 26.
	 */
	private Conference conference = null;
	
	/**
	 * Calls conference.getConfig() and getAccount() at once, so a null conference throws
	 * NullPointerException here rather than later in perform.
	 */
	public MenuActionHandler(Conference conference) {
		this.conference = conference;
		this.config = conference.getConfig();
		this.account = conference.getAccount();
	}
	
	@Override
	public final void perform(Activity activity, int action) {
		// There is no default branch, so an unknown code returns without any effect or error.
		switch (action) {
			case 1 :
				Navigator.openSection(activity, 2, null, null);
				break;
			case 2 :
				Navigator.openSection(activity, 3, null, null);
				break;
			case 3 :
				// When noExHub() is true the original event finder opens; otherwise the V2 finder
				// opens, which is the screen code 33 always opens.
				if (this.config.noExHub()) {
					Navigator.openEventFinder(activity);
				} else {
					Navigator.openEventFinderV2(activity);
				}
				break;
			case 4 :
				Navigator.openEventSchedule(activity);
				break;
			case 5 :
				Navigator.openSection(activity, 14, null, null);
				break;
			case 6 :
				Navigator.openMySchedule(activity);
				break;
			case 7 :
				Navigator.openWebMenu(activity);
				break;	
			case 8 :
				Navigator.logout(activity);
				break;	
			case 9 :
				// Closes the calling activity and starts nothing new, so the user returns to the
				// previous screen on the back stack.
				activity.finish();
				break;	
			case 10 :
				Navigator.openSection(activity, 5, null, null);
				break;									
			case 11 :
				MyScheduleSearchActivity.start(activity);
				break;	
			case 12 :
				// The cast throws ClassCastException unless the caller is a BaseActivity; action
				// 13 has the same requirement.
				CameraPermissionRequest cameraReq = new CameraPermissionRequest((BaseActivity)activity);
				cameraReq.requestPermission();
				break;	
			case 13 :
				new QrPermissionRequest((BaseActivity)activity).requestPermission();
				break;	
			case 14 :
				Navigator.openQrScanner(activity);
				break;	
			case 15 :
				Navigator.openMySchedule(activity);
				break;
			case 16 :
				Navigator.openSection(activity, 4, null, null);
				break;	
			case 17 :
				Navigator.openJanrain(activity);
				break;	
			case 18 :
				Navigator.openNotes(activity);
				break;									
			case 19 :
				Navigator.openQrScanner(activity);
				break;	
			case 20 :
				// Passes the running app's own package name, so the settings shown are for this
				// app.
				Navigator.openAppSettings(activity, activity.getPackageName());
				break;							
			case 21 :
				Navigator.openEvents(activity);
				break;													
			case 22 :
				Navigator.openCustomIconMenu(activity);
				break;
			case 23 :
				Navigator.openHotels(activity);
				break;
			case 24 :
				Navigator.openFlights(activity);
				break;
			case 25 :
				Navigator.openNotes(activity);
				break;
			case 26 :
				this.launchSummary(activity);
				break;										
			case 27 :
				// The three %s placeholders are filled in order with the account key, event ID and
				// client ID, inserted as they are.
				String summaryURL = String.format("https://notes.example/app/notes/summarylauncher.asp?AccountKey=%s&AccountEventID=%s&AccountClientID=%s", new Object[]{account.getAccountKey(), account.getAccountEventID(), account.getAccountClientID()});
				Navigator.openUrl(activity, summaryURL);
				break;	
			case 28 :
				Navigator.openWebProfile(activity);
				break;
			case 29 :
				Navigator.openUnlockEvents(activity);
				break;
			case 30 :
				Navigator.openUnlockedEvent(activity);
				break;
			case 31 :
				Navigator.openMySchedule(activity);
				break;
			case 32 :
				Navigator.openMessages(activity);
				break;
			case 33 :
				Navigator.openEventFinderV2(activity);
				break;
			case 34 :
				Navigator.openSection(activity, 13, null, null);
				break;
			case 35 :
				Navigator.openSection(activity, 10, null, null);
				break;
			case 36 :
				Navigator.openSection(activity, 9, null, null);
				break;
			case 37 :
				Navigator.openSection(activity, 6, null, null);
				break;
			case 38 :
				Navigator.openSection(activity, 2, null, null);
				break;
			case 39 :
				Navigator.openMyProgramReports(activity);
				break;
			case 40 :
				Navigator.openSection(activity, 1, null, null);
				break;
			case 41 :
				Navigator.openSection(activity, 12, null, null);
				break;
			case 42 :
				Navigator.openSection(activity, 5, null, null);
				break;
			case 46 :
				Navigator.openSection(activity, 0, null, null);
				break;
			case 47 :
				// Code 47 deliberately only informs the user, with no navigation.
				ToastUtils.showToast(activity, "Not available for Android");
				break;
			case 48 :
				// Explicit intent for the user search screen, with the boolean extra "favorites"
				// set to true.
				Intent intent = new Intent(activity, AppUserSearchActivity.class);
				intent.putExtra("favorites", true);
				activity.startActivity(intent);
				break;
		}
	}
	
	/**
	 * Delegates to the static SummaryEmailer.sendEmail with the activity and the conference
	 * captured at construction.
	 */
	private void launchSummary(Activity activity) {
		new SummaryEmailer();
		SummaryEmailer.sendEmail(activity, conference);
	}
	
}
