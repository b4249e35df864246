/*
 * Shows one poster passed in the launching intent's "posterData" extra. onCreate fills the title,
 * track, presenter, date and time, abstract and thumbnail views, hiding each one whose data is
 * empty. It also registers a share link, starts audio playback when the poster has audio, logs a
 * view report and calls downloadPoster. onResume reloads the poster row through the ORMLite DAO
 * and rebuilds the footer buttons from the poster's comma-separated button list, so it relies on
 * posterDao and poster being set in onCreate. When the activity finishes for good, it posts a
 * PosterRefreshEvent on the default EventBus.
 */
package com.velnevio.mydefaultpname.posters;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.holders.KeyValuePair;
import com.velnevio.mydefaultpname.utils.ui.TextViewUtils;
import com.velnevio.mydefaultpname.utils.ui.WebViewUtils;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.image.impl.FadeInImageListener;
import com.velnevio.mydefaultpname.menu.MenuViewFactory;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.posters.events.PosterRefreshEvent;
import com.velnevio.mydefaultpname.reporting.ReportingData;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;

public class PosterDisplayActivity extends BaseActivity {

	/**
	 * The poster being shown: deserialized from the intent in onCreate and refreshed in place from
	 * the database in each onResume.
	 */
	PosterData 				poster				= null;
	TextView					titleView			= null;
	ImageView         thumbnailView;
	
	ProgressDialog		progressDialog		= null;
	String						pendingTitle		= null;

	/**
	 * Assigned in onCreate from the shared database helper and used by onResume to reload the
	 * poster row.
	 */
	Dao<PosterData, String> posterDao = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		posterDao = database.getTableDao(PosterData.class);
		
		// load labels
		StringRecord labels = new StringRecord(getConfigInfo().getLabels());

		setContentView(R.layout.poster_display);

		// Every later step dereferences poster, so the launching intent must carry this extra.
		this.poster = (PosterData) this.getIntent().getSerializableExtra(
				"posterData");

		// prepare the share link unless sharing is suppressed
		if(!getConfigInfo().supressSharing()) {
			// The BitlyData identifies the poster by ID, the "PosterData" type and the event, so
			// Navigator.shareLink can pair it with the share URL built below.
			BitlyData pdb = new BitlyData();
			pdb.setDataId(poster.getPosterID());
			pdb.setDataType("PosterData");
			pdb.setAppEventID(getConfigInfo().getAppEventID());
			String link = NetworkUtils.buildShareUrl(getAccountDetails().getAccountID(), getAccountDetails().getAccountEventID(),
					getAccountDetails().getAccountClientID(), "", "", "",
					poster.getPosterID());
				
			Navigator.shareLink(getApplicationContext(), pdb, link);
		}

		thumbnailView = (ImageView) findViewById(R.id.poster_thumbnail);
		
		TextView trackTextView = (TextView) findViewById(R.id.track_tv);
		// Passes the raw track, the text to display ("Track: " plus the track) and GONE as the
		// visibility to use when hiding.
		TextViewUtils.setTextOrHide(trackTextView, poster.getPosterTrack(), "Track: " + poster.getPosterTrack(), View.GONE);
		
		TextView title = (TextView) findViewById(R.id.title);
		// With a poster number the title reads like "(12) Title", taken from getTitle(); without
		// one, getPosterTitle() is used alone. Both are parsed as HTML, so markup in the titles
		// renders.
		if (StringUtils.hasText(poster.getPosterNumber())) {
			title.setText(Html.fromHtml("(" + poster.getPosterNumber() + ") "
					+ poster.getTitle()));
		} else {
			title.setText(Html.fromHtml(poster.getPosterTitle()));
		}

		// check if Presenter name exists, if not hide the strings
		if (StringUtils.isFalseOrEmpty(poster.getPosterPresenterName())) {
			// The label and the name are hidden together so no bare label is left. Otherwise the
			// label comes from field 2 of the configured labels record.
			findViewById(R.id.primary_presenter).setVisibility(View.GONE);
			findViewById(R.id.primary_presenter_name).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.primary_presenter)).setText(labels
					.getField(2));
			((TextView) findViewById(R.id.primary_presenter_name))
					.setText(poster.getPosterPresenterName());
		}

		// Check if date and times exist, if not, hide the content
		if (StringUtils.hasText(poster.getDate())
				&& StringUtils.hasText(poster.getStartTime())
				&& StringUtils.hasText(poster.getEndTime())) {
			// Reached only when date, start and end all have text, giving for example "Day 1: 9:00
			// - 10:00". If any of them is missing, the view is left as the layout defines it.
			TextView dateTimeTV = (TextView) findViewById(R.id.dateTimeTV);
			final String dateTimeString = poster.getDate() + ": "
					+ poster.getStartTime() + " - " + poster.getEndTime();
			TextViewUtils.setTextOrHide(dateTimeTV, dateTimeString, dateTimeString,
					View.GONE);
		}

		WebView trimmedAbstract = (WebView) findViewById(R.id.poster_abstract);
		// check if abstract exists, if not, hide
		if (StringUtils.hasText(poster.getPosterAbstract())) {
			// The abstract font size is 14 by default, 16 on large screens and 20 on extra-large
			// ones. isxl is checked first, so a device flagged as both gets 20.
			int fontSize = 14;
			if(getResources().getBoolean(R.bool.isxl)) {
				fontSize = 20;
			} else if(getResources().getBoolean(R.bool.islarge)) {
				fontSize = 16;
			}
			WebViewUtils.loadHtmlWithFontSize(trimmedAbstract, poster.getPosterAbstract(), fontSize);
		} else {
			trimmedAbstract.setVisibility(View.GONE);
		}
		

		ImageOptions imageOptions = new ImageOptionsBuilder().setDefaultTransform()
				.build();
		// check poster file exists
		if (poster.bmpExists()) {
			// The progress bar goes to the FadeInImageListener, and the thumbnail URL is built at
			// the size given by the thumbnail_poster_size string resource.
			final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
			final FadeInImageListener listener = new FadeInImageListener(progressBar);
			imageLoader.displayImageWithOptionsAndListener(thumbnailView, poster.getThumbnailURL(getResources().getString(R.string.thumbnail_poster_size)),
					imageOptions, listener);
			// The click listener is attached only on this branch, so a hidden thumbnail never gets
			// one.
			thumbnailView.setOnClickListener(thumbnailClickListener);
		} else {
			((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.GONE);
			// Without a poster file, both the spinner and the thumbnail are hidden.
			thumbnailView.setVisibility(View.GONE);
		}

		// show the date if it exists and browsing by day is enabled
		if (StringUtils.hasText(poster.getDate()) && getConfigInfo().showBrowseByPosterDay()) {
			((TextView) findViewById(R.id.poster_date)).setText(poster.getDate());
		}

		if (poster.hasAudio()) {
			((TextView) findViewById(R.id.has_audio)).setVisibility(View.VISIBLE);
			// PosterPlayerService is started with the MP3 URI that the poster derives from the
			// config. This runs on every onCreate of this screen.
			Intent posterPlayerServiceIntent = new Intent(this, PosterPlayerService.class);
			posterPlayerServiceIntent.putExtra(PosterPlayerService.KEY_MP3_URI, poster.getAudioUri(getConfigInfo()));
			startService(posterPlayerServiceIntent);
		}
		
		Context applicationContext = getApplicationContext();
		// Logs a view under the type "PosterViewsData", keyed by poster.getId(). This is a
		// different getter from the getPosterID() used for sharing.
		ReportingData report = new ReportingData();
		report.setAppEventID(poster.getAppEventID());
		report.setDataId(poster.getId());
		report.setDataType("PosterViewsData");
		Navigator.saveReportingData(applicationContext, report);
		// Runs last, after all views are set up, handing downloadPoster the account details.
		poster.downloadPoster(getAccountDetails());
	}

	@Override
	public void onDestroy() {
		// isFinishing is false when Android recreates the activity for a configuration change, so
		// the refresh event goes out only when the screen is really closed.
		if(isFinishing()) {
			EventBus.getDefault().post(new PosterRefreshEvent());
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refresh info
		try {
			// Reloads the row so that values stored while the screen was paused show up. On
			// SQLException the trace is printed and the previous values stay in use.
			posterDao.refresh(poster);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		
		//Load buttons
		if (StringUtils.hasText(poster.getPosterButtons())) {
			LinearLayout container = (LinearLayout) findViewById(R.id.footer_icons);
			// Cleared first because onResume runs on every return to the screen; without this,
			// each resume would append another set of buttons.
			container.removeAllViews();
			// Button names are comma-separated, so "a,b" yields two views. Each name goes to
			// MenuViewFactory.createView with one builder shared by all buttons, which carries the
			// bookmark toggle handler, the poster, the conference and a PosterShareable.
			String[] buttons = poster.getPosterButtons().split(",");
						
			final PosterBookmarkToggle handler = new PosterBookmarkToggle(this);
			final MenuItemBuilder menuItemBuilder = new MenuItemBuilder(this).setMenuHandler(handler)
					.setPoster(poster).setConference(getConference()).setShareable(
					new PosterShareable(poster, getConfigInfo().suppressShareUrl()));

      for(final String s :  buttons) {
      	MenuViewFactory.getInstance();
      	container.addView(MenuViewFactory.createView(s, menuItemBuilder));
      }
		}
		
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(14, getConference());
	}

	/**
	 * Shows the message a footer button posts (title, text), e.g. that the poster has no handout.
	 */
	public void onEvent(KeyValuePair message) {
		new AlertDialog.Builder(this).setTitle(message.getFirst()).setMessage(message.getSecond())
				.setPositiveButton(android.R.string.ok, null).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean success;
		if (item.getItemId() == R.id.share) {
			// The share action builds a fresh PosterShareable that honours suppressShareUrl. Any
			// other item is left to BaseActivity.
			Navigator.share(this, new PosterShareable(poster, getConfigInfo().suppressShareUrl()));
			success = true;
		} else {
			success = super.onOptionsItemSelected(item);
		}
		return success;
	}

  /**
   * A field initializer, so the listener exists before onCreate attaches it to the thumbnail.
   */
  private View.OnClickListener thumbnailClickListener =
      new PosterDisplayClickListener(this);

  private View.OnClickListener shareClickListener =
      new ManualSyncClickListener(this);
}
