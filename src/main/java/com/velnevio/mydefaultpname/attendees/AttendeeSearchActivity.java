/*
 * Lists the event's attendees through an AttendeeQueryBuilder query and shows them in a sectioned
 * list; tapping an item opens the attendee. Both the search text and the bookmark filter are
 * passed into that query.
 */
package com.velnevio.mydefaultpname.attendees;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.attendees.query.AttendeeQueryBuilder;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.listable.SectionedListableAdapter;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.parsing.StringRecord;

import java.util.List;

/**
 * The attendee directory: the attendees of the event by last name with a side index,
 * a search box and the bookmark filter. A tap opens the attendee.
 */
public class AttendeeSearchActivity extends SearchListActivity {

	private AttendeeDao attendeeDao = null;
	private ListAdapter adapter = null;
	private ImageOptions imageOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk()
			.resetViewBeforeLoading(true).build();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opened here and closed in onDestroy, so every query runs against one DAO for the
		// screen's life.
		attendeeDao = new AttendeeDao(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		attendeeDao.close();
		super.onDestroy();
	}

	@Override
	public List filterItems(CharSequence filter) {
		// Here the query itself applies the bookmark filter, not an in-memory pass.
		return new AttendeeQueryBuilder().setDataSource(attendeeDao).setAppEventId(getConference().getEventId())
				.setSearchText(filter).setBookmarkedOnly(bookmarkFiltered).build().getItems();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void displayResults(List items) {
		// An empty result gets no side index.
		setSideIndexEnabled(!items.isEmpty());
		// AttendeeListFactory gets a nonzero flag only when the config asks to show attendee
		// organisations.
		adapter = new SectionedListableAdapter<AttendeeData>(this, items, new AttendeeListFactory(getConference(),
				getConfigInfo().showAttendeeOrg() ? 1073741824 : 0), imageLoader, imageOptions);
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
		// The clicked position is mapped through the adapter, which holds the last displayed
		// results.
		Navigator.openAttendee(this, (AttendeeData) adapter.getItem(position));
	}

	@Override
	protected void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle(new StringRecord(getConfigInfo().getLabels()).getField(16));
	}
}
