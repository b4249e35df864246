/*
 * Loads the presentation named by the "presentationId" extra through a PresentationDao that stays
 * open for the activity's life, then builds the whole screen in code. The screen is a scrolling
 * column of title, date and time, room, speakers, abstract and badge rows, with a footer bar of
 * menu buttons under it when the presentation lists any. Once the screen is set, it may start a
 * background download of the handout PDF, and it saves a presentation-view reporting record. The
 * dao is closed in onDestroy, while loadPresenters opens and closes its own PresenterDao.
 */
package com.velnevio.mydefaultpname;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.executor.TaskExecutor;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.menu.MenuViewFactory;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.network.ConnectivityUtils;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationBadge;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationShareable;
import com.velnevio.mydefaultpname.presentations.PresentationTitleNumberDisplay;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.presenters.PresenterData;
import com.velnevio.mydefaultpname.presenters.PresenterList;
import com.velnevio.mydefaultpname.reporting.ReportingData;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.UrlUtils;
import com.velnevio.mydefaultpname.utils.ui.WebViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one presentation (extra "presentationId"): title, date and time, room,
 * speakers, abstract, badges and the footer menu of its buttons.
 */
public class PresentationDisplayActivity extends BaseActivity {

	Presentation presentation = null;
	PresentationDao presentationDao = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Conference conference = getConference();
		ConfigInfo config = conference.getConfig();
		presentationDao = new PresentationDao(this, conference);
		// The dao is assigned before the lookup, so onDestroy still closes it when this lookup
		// fails and the screen finishes at once.
		presentation = presentationDao.findPresentation(getIntent().getStringExtra("presentationId"));
		// Returning here means every later step can use presentation without a null check.
		if (presentation == null) {
			finish();
			return;
		}

		ScrollView scroller = new ScrollView(this);
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(20, 20, 20, 20);
		scroller.addView(content);

		// The same title formatter feeds the shown title and the share text, so both use the
		// config's number format.
		PresentationTitleNumberDisplay titleDisplay =
				new PresentationTitleNumberDisplay(config.getPresNumberFormat(), config.hasPresentationNumbers());
		addText(content, Html.fromHtml(titleDisplay.getDisplayedTitle(presentation.getNumber(), presentation.getTitle())));
		if (StringUtils.hasText(presentation.getDisplayDate())) {
			// The time range joins the raw start and end times, for example "June 5" with "9:00"
			// and "10:00" gives "June 5, 9:00 - 10:00". Only the date is checked for text.
			addText(content, presentation.getDisplayDate() + ", " + presentation.getStartTime() + " - " + presentation.getEndTime());
		}
		if (StringUtils.hasText(presentation.getRoom())) {
			addText(content, presentation.getRoom());
		}
		if (StringUtils.hasText(presentation.getAuthorsDisplay())) {
			TextView speakers = addText(content, Html.fromHtml(presentation.getAuthorsDisplay()));
			speakers.setOnClickListener(new SpeakersClickListener(this));
		}
		if (StringUtils.hasText(presentation.getAbstract())) {
			WebView abstractView = new WebView(this);
			WebViewUtils.loadHtmlWithFontSize(abstractView, presentation.getAbstract(), WebViewUtils.getFontSizeForDevice());
			content.addView(abstractView);
		}
		// Each badge gets one row: an 80 by 80 icon that opens its details, and its name, which is
		// clickable only when the badge has a URL.
		for (PresentationBadge badge : presentation.getBadges()) {
			LinearLayout badgeRow = new LinearLayout(this);
			ImageView icon = new ImageView(this);
			ImageLoaderFactory.getImageLoader(0).displayImage(icon, badge.getFullIconUrl());
			icon.setOnClickListener(new DetailsClickListener(this, badge));
			badgeRow.addView(icon, new LinearLayout.LayoutParams(80, 80));
			TextView name = new TextView(this);
			name.setText(badge.getBadgeName());
			name.setPadding(20, 0, 0, 0);
			if (StringUtils.hasText(badge.getBadgeUrl())) {
				name.setOnClickListener(new NavigateClickListener2(this, badge));
			}
			badgeRow.addView(name);
			content.addView(badgeRow);
		}

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Zero height with weight 1 lets the scroller take all the space left above the footer, so
		// the footer bar stays at the bottom.
		layout.addView(scroller, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		if (StringUtils.hasText(presentation.getButtons())) {
			LinearLayout footer = new LinearLayout(this);
			// One builder, carrying the bookmark toggle, presentation, conference and share data,
			// is passed to every footer button.
			MenuItemBuilder builder = new MenuItemBuilder(this).setMenuHandler(new PresentationBookmarkToggle(this))
					.setPresentation(presentation).setConference(conference)
					.setShareable(new PresentationShareable(presentation, loadPresenters(conference), titleDisplay,
							config.suppressShareUrl()));
			// The buttons value is a comma-separated list, and each entry becomes one footer view,
			// so "a,b" yields two views in that order.
			for (String button : presentation.getButtons().split(",")) {
				footer.addView(MenuViewFactory.createView(button, builder));
			}
			HorizontalScrollView bar = new HorizontalScrollView(this);
			bar.setFillViewport(true);
			bar.addView(footer);
			layout.addView(bar);
		}
		setContentView(layout);

		downloadHandout(conference);

		ReportingData report = new ReportingData();
		report.setAppEventID(presentation.getAppEventId());
		report.setDataId(presentation.getId());
		report.setDataType(ReportingData.PRESENTATION_VIEWS_DATA_TYPE);
		Navigator.saveReportingData(getApplicationContext(), report);
	}

	@Override
	protected void onDestroy() {
		// Checked in case onCreate stopped before the dao was created.
		if (presentationDao != null) {
			presentationDao.close();
		}
		super.onDestroy();
	}

	private TextView addText(LinearLayout content, CharSequence text) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setPadding(0, 0, 0, 10);
		content.addView(view);
		return view;
	}

	/**
	 * Returns an empty list, not null, when the session has no presenters. The presenter dao is
	 * closed before the list is copied.
	 */
	private List<PresenterData> loadPresenters(Conference conference) {
		PresenterDao presenterDao = new PresenterDao(this, conference);
		PresenterList presenters = presenterDao.getPresentersForSession(presentation.getId());
		presenterDao.close();
		List<PresenterData> data = new ArrayList<PresenterData>();
		if (presenters != null) {
			for (int i = 0; i < presenters.size(); i++) {
				data.add(presenters.getPresenter(i).getPresenterData());
			}
		}
		return data;
	}

	/**
	 * Downloads the handout PDF into the public Downloads folder for offline
	 * use, if the account may see handouts.
	 */
	private void downloadHandout(Conference conference) {
		// Nothing is downloaded when there is no PDF or the account's access level does not allow
		// handouts.
		if (!presentation.hasPdf() || !AppUtils.meetsAccessLevel(conference.getAccount(), conference.getConfig())) {
			return;
		}
		// With the Wi-Fi-only setting on, the download is skipped whenever
		// ConnectivityUtils.isConnected2 reports false.
		if (conference.getSettings() != null && conference.getSettings().isWifiOnly()
				&& !ConnectivityUtils.isConnected2(this)) {
			return;
		}
		// The local name comes from the PDF URL, so any existing file of that name in Downloads
		// counts as already downloaded.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				UrlUtils.fileNameFromUrl(presentation.getPDFUrl()));
		if (!file.exists()) {
			// The download runs on the shared TaskExecutor, off the UI thread.
			TaskExecutor.INSTANCE.execute(new PdfDownloadRunnable(this, file));
		}
	}

	/**
	 * Shows what a badge of the presentation stands for.
	 */
	void showBadgeDetails(String badgeName) {
		// The null listener means OK only closes the dialog.
		new AlertDialog.Builder(this).setMessage(badgeName).setPositiveButton(android.R.string.ok, null).show();
	}
}
