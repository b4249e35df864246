package com.velnevio.mydefaultpname;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.tiles.MenuActionHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * The classic home screen of an event (homeScreenVersion 1): the home image, whose hotspots
 * open the sections, and a bar of buttons and links.
 */
public class HomeActivity extends BaseActivity {

	/**
	 * The home image; taps on it are mapped to its hotspots.
	 */
	ImageView homeImage = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ConfigInfo config = getConfigInfo();

		LinearLayout home = new LinearLayout(this);
		home.setOrientation(LinearLayout.VERTICAL);

		homeImage = new ImageView(this);
		homeImage.setAdjustViewBounds(true);
		homeImage.setOnTouchListener(new HomeTouchListener(this));
		home.addView(homeImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		LinearLayout buttons = new LinearLayout(this);
		addButton(buttons, "Menu", new HomeMenuClickListener(this));
		addButton(buttons, "Search", new SearchClickListener(this));
		addButton(buttons, config.getLabelPhoto(), new HomePhotosListener(this));
		addButton(buttons, config.getLabelMessaging(), new MessagesClickListener(this));
		if (config.hasSocial()) {
			addButton(buttons, config.getLabelSocial(), new HomeSocialListener(this));
			addButton(buttons, config.getLabelFacebook(), new FacebookClickListener(this));
			addButton(buttons, config.getLabelTwitter(), new TwitterClickListener(this));
		}
		addButton(buttons, "Sponsors", new HomeSponsorsListener(this));
		addButton(buttons, "Scan", new HomeScanQrListener(this));
		addButton(buttons, "Sync", new HomeSyncClickListener(this));
		addButton(buttons, "Download Posters", new DownloadPostersClickListener(this));
		addButton(buttons, "Download Presentations", new DownloadPresentationsClickListener(this));
		addButton(buttons, "Website", new EventWebsiteClickListener(this));
		addButton(buttons, "Refresh Event", new RefreshEventClickListener(this));
		addButton(buttons, "Switch Event", new SwitchEventClickListener(this));
		addButton(buttons, "Settings", new HomeSettingsListener(this));
		addButton(buttons, "Rate App", new HomeRateAppListener(this));
		addButton(buttons, "About", new AboutClickListener(this));
		String[] spots = { config.getSubmenuSpot1(), config.getSubmenuSpot2(), config.getSubmenuSpot3(),
				config.getSubmenuSpot4(), config.getSubmenuSpot5() };
		for (String spot : spots) {
			if (StringUtils.hasText(spot)) {
				String[] args = spot.split("\\|");
				addButton(buttons, args.length >= 3 ? args[2] : args[0], createSpotListener(args));
			}
		}
		HorizontalScrollView buttonBar = new HorizontalScrollView(this);
		buttonBar.addView(buttons);
		home.addView(buttonBar);

		setContentView(home);

		String image = AppUtils.isLandscape(this) ? getAppInfo().getLandMenu() : getAppInfo().getPortMenu();
		imageLoader.displayImageWithListener(homeImage, image, new HomeImageListener(this));

		showRateAppPrompt(config.getRateAppProps());
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(7, getConference());
	}

	private void addButton(LinearLayout bar, String label, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(label);
		button.setOnClickListener(listener);
		bar.addView(button);
	}

	/**
	 * A submenu spot of the config is "type|external|label|url": an ad ("link", reported and opened
	 * inside or outside the app), a link to the url with the user's details ("user"), or a link ("url").
	 */
	private View.OnClickListener createSpotListener(String[] args) {
		if ("link".equals(args[0])) {
			return new AdClickListener(this, args);
		} else if ("user".equals(args[0])) {
			return new UserUrlClickListener(this, args);
		} else if ("url".equals(args[0])) {
			return new OpenUrlClickListener(this, args);
		} else {
			return new OpenLinkClickListener(this, args);
		}
	}

	/**
	 * Asks once to rate the app, with the prompt of the config.
	 */
	private void showRateAppPrompt(String prompt) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (StringUtils.hasText(prompt) && !prefs.getBoolean("rateAppPrompted", false)) {
			prefs.edit().putBoolean("rateAppPrompted", true).apply();
			new AlertDialog.Builder(this)
					.setMessage(prompt)
					.setPositiveButton("Rate", new RateAppDialogListener(this))
					.setNegativeButton("Not now", new DismissDialogListener(this))
					.show();
		}
	}

	/**
	 * Opens what the hotspot of the home image at the image coordinates opens. The config's mapdata
	 * lists the hotspots as "left,top,right,bottom,action" separated by ";", the actions being those of the home tiles.
	 */
	void handleImageTap(float x, float y) {
		String mapdata = getConfigInfo().getMapdata();
		if (StringUtils.hasText(mapdata)) {
			for (String hotspot : mapdata.split(";")) {
				String[] parts = hotspot.trim().split(",");
				if (parts.length >= 5 && x >= Float.parseFloat(parts[0]) && y >= Float.parseFloat(parts[1])
						&& x <= Float.parseFloat(parts[2]) && y <= Float.parseFloat(parts[3])) {
					new MenuActionHandler(getConference()).perform(this, Integer.parseInt(parts[4].trim()));
					return;
				}
			}
		}
	}

	/**
	 * The menu button opens the options menu of the screen.
	 */
	static void handleButtonClick(HomeActivity activity) {
		activity.openOptionsMenu();
	}

	public void downloadAllPosters(View v) {
		Navigator.downloadAllPosters(this);
	}

	/**
	 * Downloads every slide of the event, when the user's access level allows the slides.
	 */
	public void downloadAllPresentations(View v) {
		if (!AppUtils.meetsAccessLevel(getAccountDetails(), getConfigInfo())) {
			Toast.makeText(this, getString(R.string.slide_access_level), Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent(this, ImageDownloaderActivity.class);
			intent.putExtra("downloadOption", 1);
			startActivity(intent);
		}
	}

	public void gotoFacebook(View v) {
		Navigator.openUrl(this, getConfigInfo().getFacebookURL());
	}

	public void gotoTwitter(View v) {
		Navigator.openUrl(this, getConfigInfo().getTwitterURL());
	}

	public void gotoPhotos(View v) {
		Navigator.openPhotos(this);
	}

	public void gotoSettings(View v) {
		Navigator.openSettings(this, 0);
	}

	public void gotoSocial(View v) {
		Navigator.openSection(this, 14, null, null);
	}

	public void gotoSponsors(View v) {
		Navigator.openSponsors(this);
	}

	public void gotoMessages(View v) {
		Navigator.openMessages(this);
	}

	public void rateApp(View v) {
		Navigator.openAppStore(this, getPackageName());
	}

	/**
	 * Sends the user's queued data (bookmarks, notes...) to the server.
	 */
	public void synchData(View v) {
		Navigator.syncConference(this, getConference());
	}

	/**
	 * Downloads the event data again, in the background.
	 */
	public void refreshEvent() {
		Navigator.updateEvent(getApplicationContext(), getConference().getEventId());
		Toast.makeText(this, "Event Data is being updated in the background.", Toast.LENGTH_LONG).show();
		Navigator.downloadEvent(getApplicationContext(), getConference());
	}

	public void switchEvent() {
		Navigator.openEvents(this);
	}
}
