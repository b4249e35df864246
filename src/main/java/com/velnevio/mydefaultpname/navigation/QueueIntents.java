package com.velnevio.mydefaultpname.navigation;

import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.BannerActivity;
import com.velnevio.mydefaultpname.activities.DelegatedActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.service.QueueService;

public final class QueueIntents {

	private static QueueIntents instance = new QueueIntents();
	
	private QueueIntents () {
		//prevent instantiation
	}
	
	public static QueueIntents getInstance() {
		if (instance == null) {
			instance = new QueueIntents();
		}
		return instance;
	}
	
	/**
	 * Creates the queue service intent, which places ongoing work in a
	 * background service.
	 */
	public static Intent createQueueServiceIntent(Context c, Conference conference, 
			String clazzName, long elapse) {
		Intent i = new Intent(c, QueueService.class);
		i.putExtra("activityName", clazzName);
		i.putExtra("elapseTime", elapse);
		i.putExtra("serviceableExtra", 3);
		i.putExtra("conferenceExtra", conference);
		return i;
	}

	/**
	 * Creates an Intent for the DelegatedActivity with delegate id 1.
	 */
	public static Intent createFirstDelegatedIntent(Context c) {
		Intent i = new Intent(c, DelegatedActivity.class);
		i.putExtra("activityDelegateExtraId", 1);
		return i;
	}

	/**
	 * Creates an Intent for the DelegatedActivity with delegate id 2.
	 */
	public static Intent createSecondDelegatedIntent(Context c) {
		Intent i = new Intent(c, DelegatedActivity.class);
		i.putExtra("activityDelegateExtraId", 2);
		return i;
	}
	
	/**
	 * Creates an Intent for the DelegatedActivity with delegate id 3.
	 */
	public static Intent createThirdDelegatedIntent(Context c) {
		Intent i = new Intent(c, DelegatedActivity.class);
		i.putExtra("activityDelegateExtraId", 3);
		return i;
	}
	
	/**
	 * Creates an Intent for the DelegatedActivity with delegate id 5.
	 */
	public static Intent createFifthDelegatedIntent(Context c) {
		Intent i = new Intent(c, DelegatedActivity.class);
		i.putExtra("activityDelegateExtraId", 5);
		return i;
	}
	
	/**
	 * Creates an Intent for the DelegatedActivity with delegate id 4.
	 */
	public static Intent createFourthDelegatedIntent(Context c) {
		Intent i = new Intent(c, DelegatedActivity.class);
		i.putExtra("activityDelegateExtraId", 4);
		return i;
	}
	
	/**
	 * Creates an Intent for the Banner Activity.
	 * @return The Intent for the Banner Activity.
	 */
	public static Intent createBannerIntent(Context c) {
		return new Intent(c, BannerActivity.class);
	}

	/**
	 * Creates an Intent for the DelegatedActivity with delegate id 6.
	 */
	public static Intent createSixthDelegatedIntent(Context c) {
		Intent i = new Intent(c, DelegatedActivity.class);
		i.putExtra("activityDelegateExtraId", 6);
		return i;
	}

	/**
	 * Creates the Intent that follows a valid event code when the event
	 * uses the create account style: the create account screen (delegate id 5).
	 */
	public static Intent createAccountStyleIntent(Context c) {
		return createFifthDelegatedIntent(c);
	}

	/**
	 * Creates the Intent that follows a valid event code otherwise: the
	 * registration screen (delegate id 6).
	 */
	public static Intent createDefaultStyleIntent(Context c) {
		return createSixthDelegatedIntent(c);
	}
}
