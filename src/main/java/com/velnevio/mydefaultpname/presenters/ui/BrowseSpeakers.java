/*
 * Shows the event's speakers through a swappable FilterOption, which both filters the items and
 * builds the list adapter. A new filter comes from FilterFactory when a radio button in the filter
 * bar is checked, or from a filter calling onFilterSelected; only in the latter case is the old
 * one kept so the back key can restore it. Every change reattaches the callback, updates the
 * bookmark toggle and reruns the search with filterText.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.FilterCallback;
import com.velnevio.mydefaultpname.activities.FilterOption;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.filters.FilterBarBuilder;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.presenters.ui.filters.FilterFactory;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * Lists the speakers of the event and filters them by the search text and
 * the selected filter (config speakerFilters).
 */
public class BrowseSpeakers extends SearchListActivity implements
		RadioGroup.OnCheckedChangeListener, FilterCallback {

	private PresenterDao repository = null;

	private FilterOption currentFilter = null;
	private FilterOption previousFilter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Created before super.onCreate, so currentFilter is already non-null should the base
		// class call hasBookmarkFilter or filterItems while setting itself up.
		currentFilter = FilterFactory.createFilter("0", getConference().getEventId());

		super.onCreate(savedInstanceState);

		repository = new PresenterDao(getApplicationContext(), getConference());

		// The filter bar, with this activity as its listener, is built only when the config lists
		// speaker filters.
		if (StringUtils.hasText(getConfigInfo().getSpeakerFilters())) {
			new FilterBarBuilder(this)
					.setHomeScreenVersion(getConfigInfo().getHomeScreenVersion())
					.setNavFgColor(getConfigInfo().getNavFgColor())
					.setNavBgColor(getConfigInfo().getNavBgColor())
					.setListener(this)
					.setHolder(findViewById(R.id.holder))
					.setFilterHolder((ViewGroup) findViewById(R.id.default_search_layout))
					.setOptions(getConfigInfo().getSpeakerFilterMap()).build().show();
		}
	}

	@Override
	public void onBackPressed() {
		// Back first restores the filter replaced through onFilterSelected; previousFilter is
		// cleared so a second back press leaves the activity.
		if (currentFilter.returnsToPrevious() && previousFilter != null) {
			currentFilter = previousFilter;
			previousFilter = null;
			currentFilter.setCallback(this);
			runFilter(filterText);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		repository.close();
		currentFilter.release();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
		// The search text, the DAO and the base class's bookmarkFiltered flag all go to the
		// current filter, which decides how to query.
		return currentFilter.filter(filterString, repository, bookmarkFiltered);
	}

	@Override
	public final void displayResults(List results) {
		// createAdapter receives no list, so what the adapter shows comes from the current filter
		// itself.
		setListAdapter(currentFilter.createAdapter(this));
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle(new StringRecord(getConfigInfo().getLabels()).getField(3));
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker()).createBanner("People"));
	}

	@Override
	public final void onFilterSelected(FilterOption newFilter) {
		// The old filter's callback is detached but the filter is not released, because
		// onBackPressed may restore it from previousFilter.
		currentFilter.setCallback(null);
		previousFilter = currentFilter;
		currentFilter = newFilter;
		currentFilter.setCallback(this);
		showOrHideBookmarkFilter();
		clearFilter();
		runFilter(filterText);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A radio selection starts over: the current filter is released and previousFilter is
		// dropped, so back no longer returns to an earlier filter. The checked button's tag is the
		// id passed to FilterFactory.
		currentFilter.release();
		previousFilter = null;
		currentFilter = FilterFactory.createFilter((String) group.findViewById(checkedId).getTag(),
				getConference().getEventId());
		currentFilter.setCallback(this);
		showOrHideBookmarkFilter();
		clearFilter();
		runFilter(filterText);
	}

	private void showOrHideBookmarkFilter() {
		if (currentFilter.supportsBookmarks()) {
			showBookmarkFilter();
		} else {
			hideBookmarkFilter();
		}
	}
}
