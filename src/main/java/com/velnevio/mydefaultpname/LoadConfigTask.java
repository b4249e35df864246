package com.velnevio.mydefaultpname;

import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.network.DownloadRunner;

/**
 * Downloads the event config (download type 8) for the banner screen, then
 * lets it load its banners.
 */
final class LoadConfigTask extends AsyncTask<Void, Void, ConfigInfo> {
	final BannerActivity activity;

	LoadConfigTask(BannerActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final ConfigInfo doInBackground(Void... params) {
		// the config download's image preloader makes a Handler, which needs a Looper on this thread
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		new DownloadRunner(Conference.getConference(EventScribeApplication.getAppInfo().getEventID())).download(8);
		return EventScribeApplication.getConfigInfo();
	}

	@Override
	protected final void onPostExecute(ConfigInfo config) {
		if (activity.stopped) {
			return;
		}
		if (config != null) {
			activity.loadBanners();
		} else {
			Toast.makeText(activity, R.string.internet_is_down, Toast.LENGTH_LONG).show();
			activity.finish();
		}
	}
}
