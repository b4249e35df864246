/*
 * Lists poster presenters in a search list screen where one swappable FilterOption decides what is
 * queried, how rows are built and what a tap does. Each search runs through filterItems into the
 * current filter, and displayResults asks that same filter for an adapter. A filter can open a
 * narrower one through onFilterSelected, which keeps the old one as previousFilter so back can
 * restore it. Picking a radio option replaces the filter outright. Tag "0" is the base filter and
 * also clears the back history.
 */
package com.velnevio.mydefaultpname.posters.speakers.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.activities.FilterCallback;
import com.velnevio.mydefaultpname.activities.FilterOption;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.filters.FilterBarBuilder;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerDao;
import com.velnevio.mydefaultpname.posters.speakers.ui.filters.FilterFactory;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.dao.Dao;

import java.util.List;

/**
 * Lists the poster presenters and filters them by the search text and the
 * selected filter.
 * 
 */
public class BrowsePosterSpeakers extends SearchListActivity implements
		RadioGroup.OnCheckedChangeListener, FilterCallback {

	ListAdapter adapter = null;
	Dao<PosterData, String> posterDao = null;
	private StringRecord labelMenu = null;
	private PosterSpeakerDao repository = null;

	private FilterOption currentFilter = null;
	private FilterOption previousFilter = null;

	LinearLayout holder = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Setup filter
		currentFilter = FilterFactory.createFilter("0", getConference().getEventId());

		// currentFilter is assigned before this call, so filterItems and hasBookmarkFilter, which
		// dereference it, see a filter if the base setup reaches them.
		super.onCreate(savedInstanceState);

		// Get DAO
		repository = new PosterSpeakerDao(getApplicationContext(), getConference());

		// The notice is only informational; the screen still loads and queries whatever data is
		// present.
		if (!getAccountDetails().isPostersDownloaded()) {
			Toast.makeText(
					this,
					"Event Information is still being downloaded.  Please be patient.",
					Toast.LENGTH_LONG).show();
		}

		// The filter bar is only built when the config holds poster presenter filter text; without
		// it the base filter stays in use.
		if (StringUtils.hasText(getConfigInfo().getPosterPresenterFilters())) {
			new FilterBarBuilder(this)
					.setHomeScreenVersion(getConfigInfo().getHomeScreenVersion())
					.setNavFgColor(getConfigInfo().getNavFgColor())
					.setNavBgColor(getConfigInfo().getNavBgColor())
					.setListener(this)
					.setHolder(findViewById(R.id.holder))
					.setFilterHolder((ViewGroup) findViewById(R.id.default_search_layout))
					.setOptions(getConfigInfo().getPosterPresenterFilterMap()).build().show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Re-queries with the current search text each time the screen comes to the foreground.
		runFilter(filterText);
	}

	@Override
	public void onBackPressed() {
		// Handle back button
		if (currentFilter.returnsToPrevious() && previousFilter != null) {
			// Only filters that opt in go back, and only when a previous filter exists; its
			// callback was cleared when it was swapped out, so it is attached again here.
			currentFilter = previousFilter;
			currentFilter.setCallback((FilterCallback) this);
			runFilter(filterText);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The repository and the current filter both live as long as the screen and are released
		// together.
		repository.close();
		currentFilter.release();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The filter decides what a tap does, such as opening a narrower filter through
		// onFilterSelected.
		currentFilter.openItem(this, position);
	}

	@Override
	public final boolean hasSearchBox() {
		return true;
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return currentFilter.supportsBookmarks();
	}

	@Override
	public final List filterItems(CharSequence filterString) {
		// The filter runs the query against the shared repository, applying the bookmark toggle if
		// it supports one.
		return currentFilter
				.filter(filterString, repository, bookmarkFiltered);
	}

	@Override
	public final void displayResults(List results) {
		// The results list is not read; the filter builds its adapter from the items it stored
		// during filter, so filter must run first.
		setListAdapter(currentFilter.createAdapter(this));
	}

	@Override
	protected final void setupActionBar() {
		// Get Menu Labels
		labelMenu = new StringRecord(getConfigInfo().getLabels());

		// Initialize menu
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		// The title comes from field 4 of the configured label record.
		actionBarMenu.setTitle(labelMenu.getField(4));

		// Initialize and display banner
		BannerFactory factory = new BannerFactory(getContainer(), getAppInfo(),
				imageLoader, getTracker());
		setBanner(factory
				.createBanner("Posters"));
	}

	@Override
	public final void onFilterSelected(FilterOption newFilterInstance) {
		// The outgoing filter is detached but not released, because it is kept as previousFilter
		// for the back button.
		currentFilter.setCallback(null);

		// Swap filters and remember previous
		previousFilter = currentFilter;
		currentFilter = newFilterInstance;
		currentFilter.setCallback((FilterCallback) this);

		if (currentFilter.supportsBookmarks()) {
			showBookmarkFilter();
		} else {
			hideBookmarkFilter();
		}
		// Clears the search text so the new filter starts from an empty query.
		clearFilter();
		runFilter(filterText);
	}
	
	protected final boolean hasFilterBar() {
		return true;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The old filter is released here, unlike onFilterSelected, because a radio choice is not
		// meant to be undone with back.
		currentFilter.release();

		String newFilterTag = (String) group.findViewById(checkedId).getTag();
		currentFilter = FilterFactory
				.createFilter(newFilterTag, getConference().getEventId());

		// Choosing the base tag "0" drops history; other tags keep previousFilter as it was.
		if ("0".equals(newFilterTag)) {
			previousFilter = null;
		}

		currentFilter.setCallback((FilterCallback) this);

		if (currentFilter.supportsBookmarks()) {
			showBookmarkFilter();
		} else {
			hideBookmarkFilter();
		}
		clearFilter();
		runFilter(filterText);
	}

}
