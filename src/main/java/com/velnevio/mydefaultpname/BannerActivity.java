package com.velnevio.mydefaultpname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.gcm.GcmRegistrationService;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.AlarmScheduler;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * Splash screen shown when an event is entered: it makes sure the event config
 * is loaded, shows the event's sponsor splash, starts the event download and
 * then goes on to the event's start screen.
 */
public class BannerActivity extends Activity {

	/** How long the sponsor splash stays on screen, in milliseconds. */
	private static final int SPLASH_TIME = 3000;

	/** True while the activity is not visible; late messages are then ignored. */
	boolean stopped = false;

	private ImageView bannerView = null;
	private BannerHandler handler = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bannerView = new ImageView(this);
		bannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(bannerView);
		handler = new BannerHandler(this, (byte) 0);
	}

	@Override
	protected void onStart() {
		super.onStart();
		stopped = false;
		handler.sendEmptyMessageDelayed(0, 100);
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
		handler.removeMessages(0);
	}

	/**
	 * Shows the sponsor splash of the event, starts the event download and
	 * opens the event's start screen after the splash time.
	 */
	void loadBanners() {
		AppInfo appInfo = EventScribeApplication.getAppInfo();
		Conference conference = Conference.getConference(appInfo.getEventID());
		Navigator.downloadEvent(getApplicationContext(), conference);
		// the event's periodic refresh, sync and reporting, and its push registration
		AlarmScheduler.scheduleAlarms(getApplicationContext(), conference);
		Intent gcmIntent = new Intent(this, GcmRegistrationService.class);
		gcmIntent.putExtra(GcmRegistrationService.conferenceIdExtraKey, appInfo.getEventID());
		startService(gcmIntent);

		String splash = AppUtils.isLandscape(this) ? appInfo.getLandSponsorSplash() : appInfo.getPortSponsorSplash();
		if (StringUtils.hasText(splash)) {
			ImageLoaderFactory.getImageLoader(0).displayImage(bannerView, splash);
			bannerView.postDelayed(this::openEvent, SPLASH_TIME);
		} else {
			openEvent();
		}
	}

	private void openEvent() {
		if (!stopped) {
			startActivity(AppUtils.getStartIntent(this, EventScribeApplication.getAccountDetails(),
					EventScribeApplication.getAppInfo()));
			finish();
		}
	}
}
