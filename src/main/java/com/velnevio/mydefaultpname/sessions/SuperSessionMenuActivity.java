/*
 * Shows the sessions of one conference date, passed in as "dateExtra" by SessionDayMenuActivity.
 * Rows are fetched in filterItems, ordered by super session order, start time and name, and shown
 * through a SectionedListableAdapter built by SessionListFactory. Tapping a row asks Navigator to
 * open section code 9 for that session's id.
 */
package com.velnevio.mydefaultpname.sessions;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.listable.SectionedListableAdapter;
import com.velnevio.mydefaultpname.navigation.Navigator;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class SuperSessionMenuActivity extends SearchListActivity {

	private ListAdapter adapter = null;
	private List<SessionData> sessions = null;
	/**
	 * The images in the list are cached both in memory and on disk.
	 */
	private ImageOptions listOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().build();
	private SessionListFactory itemFactory = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The factory must exist before displayResults builds the adapter with it.
		itemFactory = new SessionListFactory(getConference());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public final boolean hasSearchBox() {
		return false;
	}

	@Override
	public final List filterItems(CharSequence constraint) {
		// TODO Take constraint into account

		try {
			if (false) {
				throw (SQLException) null;
			}
			SessionDataStore datastore = new SessionDataStore(this, getConference());

			QueryParams params = new QueryParams();
			params.addEquals("appEventID", getConference().getEventId());
			// The value must match the stored date string exactly, which is why the day menu
			// passes the full date rather than the year-less label.
			params.addEquals("date", getIntent().getStringExtra("dateExtra"));
			// All three columns are strings, so a start time in a different digit count could sort
			// out of numeric order.
			params.orderBy("ssOrder").orderBy("sessionTimeStartUnixTime").orderBy("sessionName"); 

			sessions = datastore.query2(params);
			datastore.close();
		} catch (SQLException sqle) {
			handleDatabaseError();
		}

		// If SQLException is raised, sessions keeps its earlier value, which is null on the first
		// call.
		return sessions;
	}

	@Override
	public final void displayResults(List results) {
		// The adapter is built from the sessions field rather than the results parameter. They are
		// the same list, because filterItems returns that field.
		adapter = new SectionedListableAdapter<SessionData>(this, sessions, itemFactory, imageLoader, listOptions);
		setListAdapter(adapter);
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View clickedView,
			int position, long id) {
		// The cast holds because the adapter was built over SessionData rows.
		SessionData sessionData  = (SessionData) adapter.getItem(position);
		Navigator.openSection(this, 9, "sessionID", sessionData.getSessionID());
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		// The action bar shows the full date string, year included.
		actionBarMenu.setTitle(getIntent().getStringExtra("dateExtra"));
		setBanner(new BannerFactory(getContainer(), getAppInfo(),
						imageLoader, getTracker()).createBanner("Presentations"));
	}
}
