/*
 * Shows one presenter's bio page: a header with photo, name, position, location, social badges and
 * biography, above a list of that presenter's presentations. newInstance packs the presenter into
 * the fragment arguments and onCreate reads it back. onAttach opens the database helper that
 * onDetach closes. onCreateView builds the header and the optional secondary menu, then
 * onActivityCreated starts a PresentationsLoadTask that calls loadPresentations and fills the
 * list. List clicks open a presentation, and a menu URL callback can save the presenter to the
 * device contacts.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.image.impl.FadeInImageListener;
import com.velnevio.mydefaultpname.menu.SecondaryMenuBuilder;
import com.velnevio.mydefaultpname.menu.UrlCallback;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationList;
import com.velnevio.mydefaultpname.presenters.Presenter;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.presenters.PresenterShareable;
import com.velnevio.mydefaultpname.utils.ContactUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.TextViewUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Create fragment holding requested bio page to display in view pager.
 */
public class ViewPresentationSpeakerBios$ArrayListFragment extends ListFragment implements UrlCallback {

		/**
		 * Stores the presenter as a serializable argument under the key "presenter", so it
		 * survives fragment re-creation and onCreate can read it back with the same key.
		 */
		static ViewPresentationSpeakerBios$ArrayListFragment newInstance(Presenter presenter) {
			ViewPresentationSpeakerBios$ArrayListFragment arrayListFragment = new ViewPresentationSpeakerBios$ArrayListFragment();

			// Pass the presenter as an argument.
			Bundle args = new Bundle();
			args.putSerializable("presenter", presenter);
			arrayListFragment.setArguments(args);

			return arrayListFragment;
		}

		/**
		 * Filled in onCreate; onCreateView, onUrlSelected and loadPresentations all read it, so
		 * they rely on onCreate having run first.
		 */
		Presenter presenter = null;
		/**
		 * Obtained in onAttach and closed in onDetach, so its lifetime matches the fragment's
		 * attachment to an activity.
		 */
		DatabaseHelper database = null;
		/**
		 * Shared by the header photo download and the secondary menu builder.
		 */
		private ImageLoader imageLoader 	= ImageLoaderFactory.getImageLoader(0);

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			presenter = (Presenter) getArguments().getSerializable("presenter");
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
		}

		@Override
		public void onDetach() {
			super.onDetach();
			database.close();
		}

		@Override
		public void onAttach(Activity activity) {
			super.onAttach(activity);
			database = DatabaseHelper.getInstance(activity);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
			// Inflated without a parent because addHeaderView later places it at the top of the
			// list, where it scrolls with the presentations.
			View header = inflater.inflate(R.layout.speaker_bio_list_header, null);
			ImageView bioImage = (ImageView) header.findViewById(R.id.bio_pic);
			ProgressBar progressBar = (ProgressBar) header.findViewById(R.id.progressBar);
			
			// Photo and spinner are hidden when photos are turned off in the configuration or the
			// presenter has no photo file name. Otherwise the image loads from a URL ending in
			// that file name, cached in memory and on disk, with the progress bar handed to the
			// fade-in listener.
			if(!EventScribeApplication.getConfigInfo().showSpeakerPhotos()) {
				bioImage.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
			} else {
				if(!StringUtils.hasText(presenter.getPresenterPhotoFileName())) {						
					bioImage.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
				} else {
					ImageOptions o = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().considerExifParams().build();
					imageLoader.displayImageWithOptionsAndListener(bioImage, "http://www.speaker-photos.example/Uploads/photos/" + presenter.getPresenterPhotoFileName(), o, new FadeInImageListener(progressBar));
				}
			}
		
			TextView name = (TextView) header.findViewById(R.id.name);
			String fullName = presenter.getPresenterFullName(); 
			name.setText(fullName);

			TextView position = (TextView) header.findViewById(R.id.position);
			String pos = presenter.getPresenterPosition();
			TextViewUtils.setTextOrHide(position, pos, pos, View.GONE);
	
			TextView organization = (TextView) header.findViewById(R.id.organization);
			String org = presenter.getPresenterOrganization();
			organization.setText(org);

			TextView cityStateTextView = (TextView) header.findViewById(R.id.city_state_tv);
			String cityState = presenter.getCityState();
			TextViewUtils.setTextOrHide(cityStateTextView, cityState, cityState, View.GONE);

			TextView cityCountryTextView = (TextView) header.findViewById(R.id.country_tv);
			// A country of "United States" or "US" hides the country line; every other value goes
			// through setTextOrHide.
			if("United States".equals(presenter.getCountry()) || "US".equals(presenter.getCountry())) {
				cityCountryTextView.setVisibility(View.GONE);
			} else {
				String cityCountry = presenter.getCountry();
				TextViewUtils.setTextOrHide(cityCountryTextView, cityCountry, cityCountry, View.GONE);
			}

			TextView twitterHandleTextView = (TextView) header.findViewById(R.id.twitter_handler_tv);
			String twitterHandle = presenter.getTwitterHandle();
			// The raw handle and the formatted string are passed separately, so the check is made
			// on the handle itself rather than on the text built around it.
			String twitterText = String.format(getString(R.string.twitter_handle), presenter.getTwitterHandle());
			TextViewUtils.setTextOrHide(twitterHandleTextView, twitterHandle, twitterText, View.GONE);

			TableLayout socialBadgeGrid = (TableLayout) header.findViewById(R.id.presenter_social_grid);
			addSocialBadges(presenter, socialBadgeGrid, getResources().getInteger(R.integer.presenter_social_badge_cols));

			TextView bio = (TextView) header.findViewById(R.id.bio);
			bio.setText(Html.fromHtml(presenter.getPresenterBiography()));
			
			View view = inflater.inflate(R.layout.speaker_bio_frag, container, false);
			ListView list = (ListView) view.findViewById(android.R.id.list);
			// Passing false keeps the header from being selectable. The header takes list position
			// 0, which onListItemClick offsets.
			list.addHeaderView(header, null, false);
			list.setDivider(null);
			list.setDividerHeight(0);
			
			ConfigInfo configInfo = ((ViewPresentationSpeakerBios)getActivity()).getConfigInfo();
			// The secondary menu is built only when the configuration has presenter menu JSON and
			// the home screen version is above 1.
			boolean hasSecondaryMenu = StringUtils.hasText(configInfo.getPresenterJson()) && configInfo.getHomeScreenVersion() > 1;
			if(hasSecondaryMenu) {
				Presenter secMenuRecord = presenter;
				Conference conference = ((ViewPresentationSpeakerBios)getActivity()).getConference();
				
				SecondaryMenuBuilder menuBuilder = new SecondaryMenuBuilder(getActivity(), imageLoader, conference);
				// The Facebook, Twitter and LinkedIn links go in as key, value and hint text. This
				// fragment, which implements UrlCallback, is set as the menu host.
				MenuItemBuilder itemBuilder = new MenuItemBuilder(getActivity()).setConference(conference)
					.setMenuHandler(new SpeakerBookmarkToggle(this, presenter)).setMenuHost(this)
					.setPresenter(secMenuRecord).setKeyText(secMenuRecord.getFacebookLink())
					.setValueText(secMenuRecord.getTwitterLink()).setShareable(new PresenterShareable(secMenuRecord))
					.setHintText(secMenuRecord.getLinkedInLink());
				
				ImageView menuImage = (ImageView) view.findViewById(R.id.secondary_menu_background_iv);
				LinearLayout menuIconHolder = (LinearLayout) view.findViewById(R.id.secondary_menu_icons);
				RelativeLayout mainMenu = (RelativeLayout) view.findViewById(R.id.secondary_menu);
				
				menuBuilder.showSecondaryMenu(conference.getConfig().getPresenterJson(), menuImage, mainMenu, menuIconHolder, itemBuilder);
			}

			return view;
		}

		/**
		 * Adds the presenter to the device contacts when the add-contact menu item is selected.
		 */
		@Override
		public final void onUrlSelected(String url) {
			// Only the "39" selection is handled and any other URL is ignored. A presenter already
			// flagged as added gets a notice instead of a duplicate contact.
			if(url.equals("39")){
				if(presenter.hasBeenAddedToContacts()) {
					Toast.makeText(getActivity(), "Contact has already been added.", Toast.LENGTH_SHORT).show();
				} else {
					if(ContactUtils.addContact(presenter.getFirstName() + " " + presenter.getLastName(), presenter.getCellPhone(),
							presenter.getOfficePhone(), presenter.getEmail())) {
						Toast.makeText(getActivity(), "Contact Added", Toast.LENGTH_SHORT).show();
						// On success the flag is set and saved through a short-lived PresenterDao,
						// so the duplicate check still holds on later visits.
						presenter.setAddedToContacts("1");
						PresenterDao dao = new PresenterDao(getActivity().getApplicationContext(), null);
						dao.updatePresenter(presenter);
						dao.close();			
					} else {
						Toast.makeText(getActivity(), "Contact could not be added.", Toast.LENGTH_LONG).show();
					}
				}
			} 
		}
		
		/**
		 * Builds one clickable badge for each non-empty social link in a fixed order, then lays
		 * the badges into rows of columns cells. Every cell has zero width and weight 1, so the
		 * cells in a row share the width evenly. A row is added to the grid as soon as it reaches
		 * the column count.
		 */
		private void addSocialBadges(Presenter presenter, TableLayout grid, int columns) {
			List<ImageView> badgeList = new ArrayList<ImageView>(10);

			if(StringUtils.hasText(presenter.getLinkedInLink())) {
				badgeList.add(createSocialBadge(presenter.getLinkedInLink(), R.drawable.social_badge_linkedin));
			}
			if(StringUtils.hasText(presenter.getSocialWebsite())) {
				badgeList.add(createSocialBadge(presenter.getSocialWebsite(), R.drawable.social_badge_website));
			}
			if(StringUtils.hasText(presenter.getSocialWebsite2())) {
				badgeList.add(createSocialBadge(presenter.getSocialWebsite2(), R.drawable.social_badge_website));
			}
			if(StringUtils.hasText(presenter.getBlog())) {
				badgeList.add(createSocialBadge(presenter.getBlog(), R.drawable.social_badge_blog));
			}
			if(StringUtils.hasText(presenter.getTwitterLink())) {
				badgeList.add(createSocialBadge(presenter.getTwitterLink(), R.drawable.social_badge_twitter));
			}
			if(StringUtils.hasText(presenter.getFacebookLink())) {
				badgeList.add(createSocialBadge(presenter.getFacebookLink(), R.drawable.social_badge_facebook));
			}
			if(StringUtils.hasText(presenter.getInstagram())) {
				badgeList.add(createSocialBadge(presenter.getInstagram(), R.drawable.social_badge_instagram));
			}
			if(StringUtils.hasText(presenter.getPinterest())) {
				badgeList.add(createSocialBadge(presenter.getPinterest(), R.drawable.social_badge_pinterest));
			}
			if(StringUtils.hasText(presenter.getYoutube())) {
				badgeList.add(createSocialBadge(presenter.getYoutube(), R.drawable.social_badge_youtube));
			}
			if(StringUtils.hasText(presenter.getGooglePlus())) {
				badgeList.add(createSocialBadge(presenter.getGooglePlus(), R.drawable.social_badge_google));
			}

			TableRow row = new TableRow(getActivity());
			TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
			row.setLayoutParams(rowParams);

			TableRow.LayoutParams badgeParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
			badgeParams.setMargins(5, 5, 5, 5);

			for(int i = 0; i < badgeList.size(); i++) {
				ImageView badge = badgeList.get(i);
				badge.setLayoutParams(badgeParams);
				row.addView(badge);
				
				if(row.getChildCount() == columns) {
					grid.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
					row = new TableRow(getActivity());
					row.setLayoutParams(rowParams);
				}
			}
			
			// Pad the last row with empty cells; the bound is re-read as cells are added.
			for(int i = 0; i < row.getChildCount() % columns; i++) {
				// Example with 4 columns and 1 badge: child counts 1, 2 and 3 give bounds 1, 2 and
				// 3, so i of 0, 1 and 2 each add a cell. At 4 children the bound becomes 0, the
				// loop stops, and the row holds exactly 4 cells.
				View dummy = new View(getActivity());
				dummy.setLayoutParams(badgeParams);
				row.addView(dummy);
			}

			// The last row is added even when it holds no cells, as happens with no links or with
			// a badge count that is a multiple of columns.
			grid.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
		}
		
		/**
		 * Each badge opens its own address through SpeakerLinkClickListener. adjustViewBounds
		 * keeps the drawable's aspect ratio while the weight fixes the width.
		 */
		private ImageView createSocialBadge(String address, int resourceId) {
			ImageView badge = new ImageView(getActivity());
			badge.setAdjustViewBounds(true);
			badge.setImageDrawable(getResources().getDrawable(resourceId));
			badge.setOnClickListener(new SpeakerLinkClickListener(this, address));
			return badge;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// Started here, once the view exists, because the task's onPreExecute reads getView()
			// straight away.
			new PresentationsLoadTask(this).execute(new Void[0]);
		}
		
		/**
		 * Runs on the task's background thread. A SQLException is printed and yields null, which
		 * the task treats as no result.
		 */
		final PresentationList loadPresentations() {
			PresentationList presentListSpeaker = null;
			
			try {
				presentListSpeaker = ViewPresentationSpeakerBios.presentationDao.getPresentationsForPresenter(presenter.getId(), null, new HashMap<String, String>());
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			return presentListSpeaker;
		}
		
		@Override
		public final void onListItemClick(ListView list, View v, int position, long id) {
			// Subtracting one skips the header at position 0, so list position 1 maps to adapter
			// item 0.
			Navigator.openPresentation(list.getContext(), ((Presentation) getListAdapter().getItem(position - 1)).getId());	
		}

}
