/*
 * List screen over the event's booths. filterItems builds the list from the current filter text
 * and the selected tab, and displayResults wraps that list in an adapter. Sponsor mode, set by the
 * isSponsors extra, queries non-exhibitor rows ordered by name and adds no tabs. Otherwise booths
 * come from BoothQueryBuilder and are narrowed by the bookmark filter and the visited tab. Tab
 * clicks reach selectTab through BoothTabClickListener; selectTab records the tab, posts a
 * highlighter and reruns the filter.
 */
package com.velnevio.mydefaultpname.booths;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.booths.query.BoothQueryBuilder;
import com.velnevio.mydefaultpname.booths.ui.BoothSearchAdapter;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Browses and searches the exhibitors of the event, by name, by booth number
 * or the visited ones (the three footer tabs), or the sponsors (extra "isSponsors").
 */
public class BoothSearchActivity extends SearchListActivity {

	/**
	 * These stay null in sponsor mode, because the tabs are only created when isSponsors is false.
	 */
	TextView tabOne = null;
	TextView tabTwo = null;
	TextView tabThree = null;

	private BoothDao boothDao = null;
	private boolean isSponsors = false;
	/** The selected tab: 1 by name, 2 by booth number, 3 visited. */
	private int tab = 1;
	private ListAdapter adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isSponsors = getIntent().getBooleanExtra("isSponsors", false);
		boothDao = new BoothDao(this, getConference());
		if (!isSponsors) {
			LinearLayout tabs = new LinearLayout(this);
			tabs.setOrientation(LinearLayout.HORIZONTAL);
			tabOne = addTab(tabs, "Name", 1);
			tabTwo = addTab(tabs, "Booth #", 2);
			tabThree = addTab(tabs, "Visited", 3);
			((LinearLayout) findViewById(R.id.holder)).addView(tabs);
			// Tab one starts highlighted, matching the initial value of tab.
			runOnUiThread(new SearchTabOneHighlighter(this));
		}
	}

	private TextView addTab(LinearLayout tabs, String label, int tabNumber) {
		TextView tabView = new TextView(this);
		tabView.setText(label);
		tabView.setGravity(Gravity.CENTER);
		tabView.setPadding(0, 20, 0, 20);
		tabView.setOnClickListener(new BoothTabClickListener(this, tabNumber));
		// Zero width with weight 1 splits the row evenly among the three tabs.
		tabs.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return tabView;
	}

	@Override
	protected void onDestroy() {
		// Closes the DAO opened in onCreate.
		boothDao.close();
		super.onDestroy();
	}

	/** Shows the booths of a tab. */
	final void selectTab(int tabNumber) {
		// Set before runFilter, so the rerun filterItems and displayResults see the new tab.
		tab = tabNumber;
		if (tabNumber == 2) {
			runOnUiThread(new SearchTabTwoHighlighter(this));
		} else if (tabNumber == 3) {
			runOnUiThread(new SearchTabThreeHighlighter(this));
		} else {
			// Any tab number other than 2 or 3 highlights tab one.
			runOnUiThread(new SearchTabOneHighlighter(this));
		}
		runFilter(filterText);
	}

	/** Unselects the three tabs. */
	@SuppressWarnings("deprecation")
	static void resetTabs(BoothSearchActivity activity) {
		// Requires the tabs to exist, which holds only outside sponsor mode.
		for (TextView tabView : new TextView[] {activity.tabOne, activity.tabTwo, activity.tabThree}) {
			tabView.setBackgroundResource(R.drawable.action_bar_footer_unselected);
			tabView.setTextColor(activity.getResources().getColor(R.color.white));
		}
	}

	@Override
	public List filterItems(CharSequence filter) {
		String eventId = getConference().getEventId();
		if (isSponsors) {
			QueryParams params = new QueryParams();
			// Sponsors are the rows whose isExhibitor column is not "1".
			params.addEquals("appEventID", eventId).addNotEquals("isExhibitor", "1");
			if (StringUtils.hasText(filter)) {
				params.addLike("companyName", filter.toString());
			}
			params.orderByRaw("companyName COLLATE NOCASE");
			return boothDao.query2(params);
		}

		List<BoothData> booths = new BoothQueryBuilder().setEventId(eventId).setSearchText(filter)
				.setBoothSource(boothDao).build().getItems();
		List<BoothData> shown = new ArrayList<BoothData>();
		for (BoothData booth : booths) {
			// A booth is kept when it is bookmarked (checked only while the bookmark filter is on)
			// and, on tab 3, also marked visited.
			if ((!bookmarkFiltered || StringUtils.isYes(booth.getBookmarked()))
					&& (tab != 3 || StringUtils.isYes(booth.getVisited()))) {
				shown.add(booth);
			}
		}
		// Tab 2 is reordered by BoothNumberComparator; tabs 1 and 3 keep the query's order.
		if (tab == 2) {
			Collections.sort(shown, new BoothNumberComparator(this));
		}
		return shown;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void displayResults(List items) {
		if (isSponsors) {
			adapter = new BoothListAdapter(this, R.layout.sponsor_search_list, items, boothDao, 1, false,
					ImageLoaderFactory.getImageLoader(0), false, false, getConference());
		} else {
			// Passes 1 to the adapter on tab 2 and 2 on the other tabs.
			adapter = new BoothSearchAdapter(this, items, boothDao, tab == 2 ? 1 : 2, ImageLoaderFactory.getImageLoader(0),
					getConference().getConfig().showExBooths(), false, getConference());
		}
		setListAdapter(adapter);
	}

	@Override
	public boolean hasSearchBox() {
		return true;
	}

	@Override
	public boolean hasBookmarkFilter() {
		// Reads the extra directly, so the answer does not depend on onCreate having set
		// isSponsors.
		return !getIntent().getBooleanExtra("isSponsors", false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the booth from the adapter currently shown, so the position matches the displayed
		// list.
		Navigator.showBooth(this, (BoothData) adapter.getItem(position));
	}
}
