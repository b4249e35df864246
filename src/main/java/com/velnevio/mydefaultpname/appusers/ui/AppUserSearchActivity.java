/*
 * Loads the event's shared app users through AppUserQuery and drops the unbookmarked ones when the
 * bookmark filter is on. It shows the rest in an indexed list, and tapping an item opens that app
 * user. SearchListActivity calls filterItems with the search text and passes the result to
 * displayResults. onCreate may close the screen first when the account's access level is not
 * allowed.
 */
package com.velnevio.mydefaultpname.appusers.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.appusers.AppUserDao;
import com.velnevio.mydefaultpname.appusers.AppUserIndexedList;
import com.velnevio.mydefaultpname.appusers.query.AppUserQuery;
import com.velnevio.mydefaultpname.appusers.query.AppUserQueryBuilder;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app user directory: the people of the event who share their profile, by last name
 * with a side index. Extra "favorites" starts with the bookmark filter on. A tap opens a
 * message to the user. The config's app user access levels gate the screen.
 */
public class AppUserSearchActivity extends SearchListActivity {

	private AppUserDao appUserDao = null;
	private ListAdapter adapter = null;
	private ImageOptions imageOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk()
			.resetViewBeforeLoading(true).build();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the access check so onDestroy can close it even when the screen finishes
		// right away.
		appUserDao = new AppUserDao(getApplicationContext(), getConference());

		String levels = getConfigInfo().getAppUserAccessLevels();
		String level = getAccountDetails().getAccountAccessLevel();
		// This is a case-insensitive substring test. Levels "Gold,Silver" with level "silver"
		// passes, and level "Bronze" fails. If either string is empty, the screen is allowed.
		if (StringUtils.hasText(levels) && StringUtils.hasText(level)
				&& !levels.toLowerCase().contains(level.toLowerCase())) {
			String message = getConfigInfo().getAppUserAccessMessage();
			ToastUtils.showToast(this, StringUtils.hasText(message)
					? message : getString(R.string.access_level_error_message));
			finish();
			// Returning here skips the favorites setup below for a screen that is finishing.
			return;
		}

		// Starting with the bookmark filter on also swaps the filter button's image.
		if (getIntent().getBooleanExtra("favorites", false)) {
			bookmarkFiltered = true;
			imageLoader.displayImage(bookmarkFilterView, "drawable://2130837712");
		}
	}

	@Override
	protected void onDestroy() {
		appUserDao.close();
		super.onDestroy();
	}

	@Override
	public List filterItems(CharSequence filter) {
		// A new query object is built on each call so it picks up the current search text.
		List<AppUser> users = new AppUserQuery(new AppUserQueryBuilder().setDao(appUserDao)
				.setEventId(getConference().getEventId()).setSearchText(filter)).getItems();
		List<AppUser> shown = new ArrayList<AppUser>();
		for (AppUser user : users) {
			// Bookmark filtering happens in memory after the query and keeps only users whose
			// bookmark flag reads as yes.
			if (!bookmarkFiltered || StringUtils.isYes(user.getBookmarked())) {
				shown.add(user);
			}
		}
		return shown;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void displayResults(List items) {
		// The side index is turned off when nothing matched.
		setSideIndexEnabled(!items.isEmpty());
		adapter = new AppUserIndexedList(this, items, imageOptions, getConference());
		setListAdapter(adapter);
	}

	@Override
	public boolean hasSearchBox() {
		return true;
	}

	@Override
	public boolean hasBookmarkFilter() {
		return true;
	}

	@Override
	protected boolean hasSideIndex() {
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Navigator.openAppUser(this, (AppUser) adapter.getItem(position));
	}

	@Override
	protected void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle(new StringRecord(getConfigInfo().getLabels()).getField(5));
	}
}
