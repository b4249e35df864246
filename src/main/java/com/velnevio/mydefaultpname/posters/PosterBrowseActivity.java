/*
 * Poster browse screen on SearchListActivity. filterItems queries the values for the browse type
 * taken from the intent, displayResults shows them as plain rows, and a click passes the picked
 * value to Navigator.listPosters with a listing code and search key chosen by the same browse
 * type. The values field links the three steps, because a click maps the row position back to the
 * string it shows.
 */
package com.velnevio.mydefaultpname.posters;

import android.view.View;
import android.widget.AdapterView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.adapters.StringListAdapter;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.queries.PosterQueries;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the days, tracks, topics or sessions of the posters (extra "browseType":
 * 21 date and time, 12 day, 11 track, 20 topic, 18 session); a pick lists their posters.
 */
public class PosterBrowseActivity extends SearchListActivity {

	public static final String browseTypeKey = "browseType";

	/**
	 * Filled by filterItems and read by displayResults and onItemClick, so row positions match its
	 * indexes.
	 */
	private List<String> values = new ArrayList<String>();

	@Override
	public final List filterItems(CharSequence filter) {
		// A new list on each call; if a query fails, handleDatabaseError runs and the values read
		// so far are returned.
		values = new ArrayList<String>();
		try {
			switch (getBrowseType()) {
			case 11:
				for (PosterData poster : PosterQueries.queryTracks(database, getConference())) {
					values.add(poster.getPosterTrack());
				}
				break;
			case 18:
				for (PosterData poster : PosterQueries.querySessionNames(database, getConference())) {
					values.add(poster.getPosterSessionName());
				}
				break;
			case 20:
				for (PosterData poster : PosterQueries.queryTopics(database, getConference())) {
					values.add(poster.getTopic());
				}
				break;
			// Types 21 and 12, and any unknown value, list poster dates.
			default:
				for (PosterData poster : PosterQueries.queryDates(database, getConference())) {
					values.add(poster.getPosterDate());
				}
			}
		} catch (SQLException e) {
			handleDatabaseError();
		}
		return values;
	}

	@Override
	public final void displayResults(List items) {
		// Builds the rows from the values field, not from the items argument.
		setListAdapter(new StringListAdapter(this, R.layout.menu_list_row, values));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String value = values.get(position);
		switch (getBrowseType()) {
		case 11:
			Navigator.listPosters(this, 3, PosterSearchActivity.posterTrackKey, value);
			break;
		case 18:
			Navigator.listPosters(this, 8, PosterSearchActivity.posterSessionKey, value);
			break;
		case 20:
			Navigator.listPosters(this, 10, PosterSearchActivity.topicKey, value);
			break;
		// Days and date-times list the same dates but open different listings: type 12 passes code
		// 7, while 21 and any other value fall to code 11.
		case 12:
			Navigator.listPosters(this, 7, PosterSearchActivity.posterDateKey, value);
			break;
		default:
			Navigator.listPosters(this, 11, PosterSearchActivity.posterDateKey, value);
		}
	}

	@Override
	public final boolean hasSearchBox() {
		return false;
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

	@Override
	protected final void setupActionBar() {
		StringRecord labels = new StringRecord(getConfigInfo().getLabels());
		String title;
		switch (getBrowseType()) {
		case 11:
			title = getConfigInfo().getLabelPosterTrack();
			break;
		case 12:
			title = getConfigInfo().getLabelBrowseByPosterDay();
			break;
		case 18:
			title = getConfigInfo().getLabelBrowseByPosterSession();
			break;
		case 20:
			// Topics and the default date-time view take their titles from label fields 34 and 35
			// rather than from named config getters.
			title = labels.getField(34);
			break;
		default:
			title = labels.getField(35);
		}
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle(title);
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker()).createBanner("Posters"));
	}

	private int getBrowseType() {
		// Without the extra the screen acts as the date-and-time browse, type 21.
		return getIntent().getIntExtra(browseTypeKey, 21);
	}
}
