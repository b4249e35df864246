/*
 * Downloads the event's poster or slide images into the image cache. onCreate reads
 * "downloadOption", builds a hidden preview image with a progress text, and starts a
 * LoadImagesTask. loadImageUrls builds the URL list from the database. startDownloads preloads
 * each URL through image loader 0, with one ImageDownloadListener shared by all URLs. The stopped
 * flag is set on destroy, on a database error and on a lost connection. onDestroy also cancels the
 * task, unregisters the network receiver and dismisses the loading dialog.
 */
package com.velnevio.mydefaultpname;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads every poster (extra "downloadOption" 2) or every slide image of
 * the event into the image cache, showing each image and an "n of total" count.
 */
public class ImageDownloaderActivity extends BaseActivity {

	/** Set when the screen is left; late image callbacks are then ignored. */
	boolean stopped = false;
	/**
	 * Cancelled in onDestroy.
	 */
	LoadImagesTask loadTask = null;
	/**
	 * startDownloads treats a null or empty list as nothing left to download.
	 */
	List<String> imageUrls = new ArrayList<String>();
	ImageView previewImage = null;
	TextView progressText = null;
	/**
	 * An AtomicInteger, so increments from any thread are never lost.
	 */
	AtomicInteger downloadedCount = new AtomicInteger(0);
	/**
	 * 2 means posters; any other value means slides.
	 */
	int downloadOption = 1;

	private NetworkChangeReceiver networkReceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the extra is missing, the default of 1 selects the slides.
		downloadOption = getIntent().getIntExtra("downloadOption", 1);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		previewImage = new ImageView(this);
		previewImage.setVisibility(View.INVISIBLE);
		layout.addView(previewImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		progressText = new TextView(this);
		progressText.setGravity(Gravity.CENTER);
		progressText.setVisibility(View.INVISIBLE);
		layout.addView(progressText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(layout);

		loadTask = new LoadImagesTask(this, (byte) 0);
		loadTask.execute();
	}

	@Override
	protected void onDestroy() {
		// The flag is set before the task is cancelled, so callbacks that arrive later see that
		// the screen is gone.
		stopped = true;
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		// A receiver exists only after registerNetworkReceiver, and clearing the field keeps it
		// from being unregistered twice.
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
			networkReceiver = null;
		}
		dismissLoadingDialog();
		super.onDestroy();
	}

	/** Called from the loading thread when the database cannot be read. */
	void onDatabaseError() {
		// runOnUiThread is used because this runs on the loading thread, while the toast and
		// finish must run on the UI thread.
		stopped = true;
		runOnUiThread(new ImageDownloadErrorRunnable(this));
	}

	/**
	 * @return the URLs of all poster images (option 2) or all slide images of the event
	 */
	List<String> loadImageUrls(int option) throws SQLException {
		Conference conference = getConference();
		List<String> urls = new ArrayList<String>();
		HashMap<String, String> filters = new HashMap<String, String>();
		// Both queries are limited to the current event's ID.
		filters.put("appEventID", conference.getEventId());
		if (option == 2) {
			PosterDao dao = new PosterDao(this);
			List<PosterData> posters = dao.findPosters(filters);
			dao.close();
			String quality = conference.getAccount().getPosterQuality();
			for (PosterData poster : posters) {
				// Posters without a bitmap add no URL.
				if (poster.bmpExists()) {
					// The image quality comes from the account's poster quality setting.
					urls.add(poster.getFilenameURL(conference.getConfig(), null, quality, false));
				}
			}
		} else {
			PresentationDao dao = new PresentationDao(this, conference);
			List<Presentation> presentations = dao.getPresentationsWithSlides(filters);
			dao.close();
			for (Presentation presentation : presentations) {
				// Slides are numbered from 1 to the count inclusive; for example, 3 slides give
				// "1", "2" and "3", and 0 slides add nothing.
				for (int i = 1; i <= presentation.getSlidesCount(false); i++) {
					urls.add(presentation.getFilenameURL(String.valueOf(i), false));
				}
			}
		}
		return urls;
	}

	/** The network dropped: stop downloading. */
	void onConnectionLost() {
		stopped = true;
		Toast.makeText(this, "The network connection was lost. Please try again later.", Toast.LENGTH_LONG).show();
		finish();
	}

	void showLoadingDialog() {
		// The dialog is indeterminate and cancelable, and cancelling it runs a
		// DownloadCancelListener.
		progressDialog = ProgressDialog.show(this, null, "Loading...", true, true, new DownloadCancelListener(this));
	}

	void registerNetworkReceiver() {
		networkReceiver = new NetworkChangeReceiver(this);
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	void dismissLoadingDialog() {
		// A dialog that was never shown or is already closed is left alone, so this can be called
		// more than once.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/** Starts downloading the loaded image list. */
	void startDownloads() {
		// With nothing to fetch, the screen reports that everything is downloaded and closes.
		if (imageUrls == null || imageUrls.isEmpty()) {
			dismissLoadingDialog();
			Toast.makeText(this, "All images have been downloaded.", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		ImageLoader loader = ImageLoaderFactory.getImageLoader(0);
		// One listener serves every URL and is given the total, which it needs for the "n of
		// total" count.
		ImageDownloadListener listener = new ImageDownloadListener(this, imageUrls.size());
		for (String url : imageUrls) {
			loader.preloadWithListener(url, listener);
		}
	}

	void showPreview() {
		previewImage.setVisibility(View.VISIBLE);
		progressText.setVisibility(View.VISIBLE);
	}
}
