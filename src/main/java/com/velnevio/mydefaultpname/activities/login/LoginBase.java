package com.velnevio.mydefaultpname.activities.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.AppDatabaseHelper;

/**
 * Base of the login and registration screens hosted by a delegating activity:
 * holds the activity and gives access to the current event and the container
 * database.
 */
public abstract class LoginBase implements ScreenLifecycle {

	/** The hosting activity. */
	protected final AppCompatActivity activity;

	/** Whether the back button returns to the previous login screen. */
	protected boolean backEnabled = false;

	/** Whether this screen is the login form. */
	protected boolean showLogin = false;

	public LoginBase(final AppCompatActivity activity) {
		this.activity = activity;
	}

	public boolean isBackEnabled() {
		return backEnabled;
	}

	/** The event being logged in to. */
	public AppInfo getAppInfo() {
		return EventScribeApplication.getAppInfo();
	}

	public Conference getConference() {
		return Conference.getConference(getAppInfo().getEventID());
	}

	/** The container database, which holds the events. */
	public AppDatabaseHelper getHelper() {
		return AppDatabaseHelper.getInstance(activity);
	}

	/** Tells the user that the database failed and closes the screen. */
	public void handleDbError() {
		activity.runOnUiThread(new FinishOnDbErrorRunnable(this));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}
}
