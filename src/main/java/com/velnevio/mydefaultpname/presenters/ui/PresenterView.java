/*
 * Looks up one presenter by the intent's id, fills a list header with the presenter's details and
 * social badges, and lists that presenter's presentations below it. The presenter DAO is opened
 * only around lookups and saves, while presentationDao stays open for the activity's life because
 * the list adapter is given it; onDestroy closes it. When the config has presenter JSON and the
 * home screen version is above 1, a secondary menu is shown with this activity as its host.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.adapters.PresentationListAdapter;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.menu.SecondaryMenuBuilder;
import com.velnevio.mydefaultpname.menu.UrlCallback;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationList;
import com.velnevio.mydefaultpname.presentations.PresentationTitleNumberDisplay;
import com.velnevio.mydefaultpname.presenters.Presenter;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.presenters.PresenterShareable;
import com.velnevio.mydefaultpname.sessions.SessionTitleTemplate;
import com.velnevio.mydefaultpname.utils.ContactUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.TextViewUtils;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * A single speaker (presenter): photo, name, position, organization, location,
 * social badges and biography, then the speaker's presentations.
 * Extra: "presenterId".
 */
public class PresenterView extends BaseActivity implements UrlCallback, AdapterView.OnItemClickListener {

	Presenter presenter = null;
	private PresentationDao presentationDao = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PresenterDao presenterDao = new PresenterDao(getApplicationContext(), getConference());
		presenter = presenterDao.getPresenterById(getIntent().getStringExtra("presenterId"));
		presenterDao.close();
		// Without a presenter the activity finishes before any layout is set; this early return
		// leaves presentationDao null, which is why onDestroy checks it.
		if (presenter == null) {
			Toast.makeText(this, "Speaker not available", Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		setContentView(R.layout.speaker_bio_frag);
		View header = getLayoutInflater().inflate(R.layout.speaker_bio_list_header, null);
		showHeader(header);

		ListView list = (ListView) findViewById(android.R.id.list);
		// The header is not selectable, so taps on it do not reach onItemClick; getItemAtPosition
		// there still returns the right item because ListView wraps the adapter once a header is
		// added.
		list.addHeaderView(header, null, false);
		list.setDivider(null);
		list.setDividerHeight(0);
		list.setOnItemClickListener(this);

		ConfigInfo configInfo = getConfigInfo();
		if (StringUtils.hasText(configInfo.getPresenterJson()) && configInfo.getHomeScreenVersion() > 1) {
			// The getFacebookLink, getTwitterLink and getLinkedInLink values go in as key, value
			// and hint text, with PresenterViewBookmark as the handler and this UrlCallback
			// activity as the host.
			MenuItemBuilder itemBuilder = new MenuItemBuilder(this).setConference(getConference())
					.setMenuHandler(new PresenterViewBookmark(this)).setMenuHost(this)
					.setPresenter(presenter).setKeyText(presenter.getFacebookLink())
					.setValueText(presenter.getTwitterLink()).setShareable(new PresenterShareable(presenter))
					.setHintText(presenter.getLinkedInLink());
			new SecondaryMenuBuilder(this, imageLoader, getConference()).showSecondaryMenu(configInfo.getPresenterJson(),
					(ImageView) findViewById(R.id.secondary_menu_background_iv),
					(RelativeLayout) findViewById(R.id.secondary_menu),
					(LinearLayout) findViewById(R.id.secondary_menu_icons), itemBuilder);
		}

		presentationDao = new PresentationDao(getApplicationContext(), getConference());
		PresentationList presentations = null;
		try {
			// An SQLException is only printed; presentations then stays null, no adapter is set
			// and the list shows just the header.
			presentations = presentationDao.getPresentationsForPresenter(presenter.getId(), null,
					new HashMap<String, String>());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (presentations != null) {
			// presentationDao is handed to the adapter, so it is left open here and closed in
			// onDestroy.
			list.setAdapter(new PresentationListAdapter(this, R.layout.speakers_presentation_list, presentations,
					presentationDao, ImageLoaderFactory.getImageLoader(0), true, true, true, true,
					new PresentationTitleNumberDisplay(configInfo.getPresNumberFormat(), configInfo.hasPresentationNumbers()),
					getConference(), new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().considerExifParams().build(),
					new SessionTitleTemplate(configInfo.getSessionNumberFormat())));
		}
		// The loading view is hidden whether or not presentations were loaded.
		findViewById(R.id.loading).setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presentationDao != null) {
			presentationDao.close();
		}
	}

	private void showHeader(View header) {
		ImageView bioImage = (ImageView) header.findViewById(R.id.bio_pic);
		View progressBar = header.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		// The photo loads only when the config allows speaker photos and a file name exists;
		// otherwise the image view is removed from the layout. The progress bar is hidden either
		// way.
		if (getConfigInfo().showSpeakerPhotos() && StringUtils.hasText(presenter.getPresenterPhotoFileName())) {
			imageLoader.displayImage(bioImage,
					"http://www.speaker-photos.example/Uploads/photos/" + presenter.getPresenterPhotoFileName());
		} else {
			bioImage.setVisibility(View.GONE);
		}

		((TextView) header.findViewById(R.id.name)).setText(presenter.getPresenterFullName());
		String position = presenter.getPresenterPosition();
		// Position and city/state pass the same string twice to setTextOrHide with View.GONE; the
		// Twitter line below passes the raw handle first and the text formatted through
		// twitter_handle second.
		TextViewUtils.setTextOrHide((TextView) header.findViewById(R.id.position), position, position, View.GONE);
		((TextView) header.findViewById(R.id.organization)).setText(presenter.getPresenterOrganization());
		String cityState = presenter.getCityState();
		TextViewUtils.setTextOrHide((TextView) header.findViewById(R.id.city_state_tv), cityState, cityState, View.GONE);

		TextView countryView = (TextView) header.findViewById(R.id.country_tv);
		// The country line is hidden for exactly "United States" or "US", case-sensitive; any
		// other value goes through setTextOrHide.
		if ("United States".equals(presenter.getCountry()) || "US".equals(presenter.getCountry())) {
			countryView.setVisibility(View.GONE);
		} else {
			TextViewUtils.setTextOrHide(countryView, presenter.getCountry(), presenter.getCountry(), View.GONE);
		}

		String twitterHandle = presenter.getTwitterHandle();
		TextViewUtils.setTextOrHide((TextView) header.findViewById(R.id.twitter_handler_tv), twitterHandle,
				String.format(getString(R.string.twitter_handle), twitterHandle), View.GONE);

		// The column count comes from an integer resource, so it can differ by device
		// configuration.
		addSocialBadges((TableLayout) header.findViewById(R.id.presenter_social_grid),
				getResources().getInteger(R.integer.presenter_social_badge_cols));

		((TextView) header.findViewById(R.id.bio)).setText(Html.fromHtml(presenter.getPresenterBiography()));
	}

	private void addSocialBadges(TableLayout grid, int columns) {
		// links and badges are parallel arrays: entry i of one pairs with entry i of the other, so
		// both must keep the same order and length; the two website links share one badge.
		String[] links = { presenter.getLinkedInLink(), presenter.getSocialWebsite(), presenter.getSocialWebsite2(),
				presenter.getBlog(), presenter.getTwitterLink(), presenter.getFacebookLink(), presenter.getInstagram(),
				presenter.getPinterest(), presenter.getYoutube(), presenter.getGooglePlus() };
		int[] badges = { R.drawable.social_badge_linkedin, R.drawable.social_badge_website,
				R.drawable.social_badge_website, R.drawable.social_badge_blog, R.drawable.social_badge_twitter,
				R.drawable.social_badge_facebook, R.drawable.social_badge_instagram, R.drawable.social_badge_pinterest,
				R.drawable.social_badge_youtube, R.drawable.social_badge_google };

		TableRow.LayoutParams badgeParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
		badgeParams.setMargins(5, 5, 5, 5);
		TableRow row = new TableRow(this);
		for (int i = 0; i < links.length; i++) {
			if (StringUtils.hasText(links[i])) {
				ImageView badge = new ImageView(this);
				badge.setAdjustViewBounds(true);
				badge.setImageResource(badges[i]);
				badge.setOnClickListener(new PresenterViewLinkClickListener(this, links[i]));
				badge.setLayoutParams(badgeParams);
				row.addView(badge);
				// A row fills up to columns badges before a new one starts. With 3 columns and 5
				// links that have text, the grid gets a row of 3 here and a row of 2 from the
				// check below. Links without text take no cell.
				if (row.getChildCount() == columns) {
					grid.addView(row);
					row = new TableRow(this);
				}
			}
		}
		// Adds the partly filled last row; an empty row is not added, so no links means an empty
		// grid.
		if (row.getChildCount() > 0) {
			grid.addView(row);
		}
	}

	/**
	 * Adds the speaker to the device contacts when the add-contact menu item is selected.
	 */
	@Override
	public final void onUrlSelected(String url) {
		// Only the value "39" is acted on; any other selection does nothing here.
		if ("39".equals(url)) {
			if (presenter.hasBeenAddedToContacts()) {
				Toast.makeText(this, "Contact has already been added.", Toast.LENGTH_SHORT).show();
			} else if (ContactUtils.addContact(presenter.getFirstName() + " " + presenter.getLastName(),
					presenter.getCellPhone(), presenter.getOfficePhone(), presenter.getEmail())) {
				Toast.makeText(this, "Contact Added", Toast.LENGTH_SHORT).show();
				// The flag is set and saved only after addContact reports success, so a failed add
				// can be retried, while a saved one makes the check above refuse a second add.
				presenter.setAddedToContacts("1");
				PresenterDao dao = new PresenterDao(getApplicationContext(), null);
				dao.updatePresenter(presenter);
				dao.close();
			} else {
				Toast.makeText(this, "Contact could not be added.", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Navigator.openPresentation(this, ((Presentation) parent.getItemAtPosition(position)).getId());
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
	}
}
