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
	private ImageOptions listOptions = new ImageOptionsBuilder().withDefaults().setEnabled(true).withMemoryCache().withDiskCache().build();
	private SessionListFactory itemFactory = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
			params.add("appEventID", getConference().getEventId());
			params.add("date", getIntent().getStringExtra("dateExtra"));
			params.orderBy("ssOrder").orderBy("sessionTimeStartUnixTime").orderBy("sessionName"); 

			sessions = datastore.query(params);
			datastore.close();
		} catch (SQLException sqle) {
			handleDatabaseError();
		}

		return sessions;
	}

	@Override
	public final void displayResults(List results) {
		adapter = new SectionedListableAdapter<SessionData>(this, sessions, itemFactory, bannerDataSource, listOptions);
		setListAdapter(adapter);
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View clickedView,
			int position, long id) {
		SessionData sessionData  = (SessionData) adapter.getItem(position);
		HashMap<String, String> extras = new HashMap<String, String>();
		extras.put("sessionID", sessionData.getSessionID());
		extras.put("date", getIntent().getStringExtra("dateExtra"));

		Navigator.navigate(this, 9, extras, false);
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle(getIntent().getStringExtra("dateExtra"));
		addBanner(new BannerFactory(getBannerContainer(), getAppInfo(),
						bannerDataSource, getTracker()).createBanner("Presentations"));
	}
}
