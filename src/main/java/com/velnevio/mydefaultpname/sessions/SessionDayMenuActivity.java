/*
 * Lists the conference's distinct session dates without their year, by overriding the list hooks
 * of SearchListActivity. Tapping a date either opens SuperSessionMenuActivity for that date or
 * asks Navigator for a section filtered by it, depending on whether the config has super sessions.
 * If the event download has not finished, a toast warns that the data is incomplete.
 */
package com.velnevio.mydefaultpname.sessions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.navigation.Navigator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SessionDayMenuActivity extends SearchListActivity {

	private ArrayAdapter adapter = null;
	/**
	 * The two lists run in parallel. dates holds the displayed year-less text and seenDates holds
	 * the full date at the same index. onItemClick relies on that to turn a row position into a
	 * real date.
	 */
	private List<String> dates = new ArrayList<String>();
	private List<String> seenDates = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!getAccountDetails().isEventInfoDownloaded()){
			Toast.makeText(this, "Event Information is still being downloaded.  Please be patient.", Toast.LENGTH_LONG).show();
		}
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
			SessionDataStore datastore = new SessionDataStore(getApplicationContext(), getConference());
			// The returned rows are filtered again because a row with a null date is skipped.
			// Also, seenDates is never cleared, so a repeated call only appends dates not already
			// listed.
			List<SessionData> sessions = datastore.findDistinctDates();
			for (SessionData session : sessions) {
				if(session.getDate() != null && !seenDates.contains(session.getDate())){
					// Two full dates that differ only in year would become two rows with the same
					// label here.
					dates.add(session.getDateNoYear());
					seenDates.add(session.getDate());
				}
			}
			datastore.close();
		} catch (SQLException sqle) {
			handleDatabaseError();
		}
		
		return dates;
	}

	@Override
	public final void displayResults(List results) {
		adapter = new ArrayAdapter<String>(this, R.layout.menu_list_row,
				R.id.list_content, results);
		setListAdapter(adapter);
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View clickedView,
			int position, long id) {
		// The full date, not the displayed text, is passed on, because both screens below compare
		// it with the stored date column.
		String date = seenDates.get(position);

		if (getConfigInfo().hasSuperSessions()) {
			Intent intent = new Intent(this, SuperSessionMenuActivity.class);
			intent.putExtra("dateExtra", date);
			startActivity(intent);
		} else {
			// Section code 10 is opened with a "date" filter holding the full date.
			Navigator.openSection(this, 10, "date", date);
		}
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		// The title comes from the event config's label, and the banner uses the "Presentations"
		// key.
		actionBarMenu.setTitle(getConfigInfo().getLabelSearchByDay());
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker())
				.createBanner("Presentations"));
	}

	
}
