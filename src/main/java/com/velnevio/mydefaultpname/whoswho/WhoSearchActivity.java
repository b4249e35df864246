/*
 * Builds the searchable who's who list for the current conference's event. filterItems asks
 * WhosWhoQuery for the event's people matching the search text, then keeps only bookmarked people
 * while the bookmark filter is on. displayResults wraps whatever list it receives in a sectioned
 * adapter and keeps that adapter, which onItemClick then uses to map a tapped position to a person
 * id. The data store is opened in onCreate and closed in onDestroy, and every query runs against
 * it in between.
 */
package com.velnevio.mydefaultpname.whoswho;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.listable.SectionedListableAdapter;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.whoswho.query.WhosWhoQueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The who's who directory: the people of the event by last name with a side index,
 * a search box and the bookmark filter. A tap opens the person.
 */
public class WhoSearchActivity extends SearchListActivity {

	/**
	 * Opened in onCreate and closed in onDestroy; filterItems queries through it, so it must not
	 * be called outside that span.
	 */
	private WhoDataStore whoDataStore = null;
	/**
	 * The adapter last set by displayResults; onItemClick looks up positions in it, so it has to
	 * be the one on screen.
	 */
	private ListAdapter adapter = null;
	/**
	 * One options object, shared by every adapter this screen builds.
	 */
	private ImageOptions imageOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk()
			.resetViewBeforeLoading(true).build();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		whoDataStore = new WhoDataStore(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		whoDataStore.close();
		super.onDestroy();
	}

	@Override
	public List filterItems(CharSequence filter) {
		// The search text is matched in the database query, while the bookmark filter below is
		// applied in memory to its result.
		List<WhoData> whos = new WhosWhoQueryBuilder().setDataStore(whoDataStore)
				.setEventId(getConference().getEventId()).setSearchText(filter).build().getItems();
		List<WhoData> shown = new ArrayList<WhoData>();
		for (WhoData who : whos) {
			// With bookmarkFiltered false every row is kept; with it true, a result of three
			// people of whom one is bookmarked shrinks to that one.
			if (!bookmarkFiltered || who.isBookmarked()) {
				shown.add(who);
			}
		}
		return shown;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void displayResults(List items) {
		// An empty result turns the side index off, since there is nothing to index.
		setSideIndexEnabled(!items.isEmpty());
		adapter = new SectionedListableAdapter<WhoData>(this, items, new WhoListFactory(getConference()),
				imageLoader, imageOptions);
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
		// The id comes from the item at the tapped position of the current adapter, cast to
		// WhoData.
		Navigator.openWho(this, ((WhoData) adapter.getItem(position)).getWhoID());
	}

	@Override
	protected void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle(getConfigInfo().getWhosWhoLabel());
	}
}
