/*
 * Presentation list screen whose mode comes from the "sectionExtra" code. filterItems runs the
 * query for that code and leaves its result in either names or presentations, displayResults
 * builds a string or presentation adapter from whichever is set, and onItemClick reads the same
 * field to decide where a tap goes. Picking a name or a grouped session reopens this screen with a
 * new extra, so one activity serves both steps of each two-step browse.
 */
package com.velnevio.mydefaultpname.presentations;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.adapters.PresentationListAdapter;
import com.velnevio.mydefaultpname.adapters.StringListAdapter;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.navigation.HamburgerLabels;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sessions.SessionTitleTemplate;
import com.velnevio.mydefaultpname.utils.AlphaNumComparator;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The presentation lists of Navigator.openSection (extra "sectionExtra"): 1 titles, 2 numbers,
 * 3 tracks (extra "trackName"), 5 courses (extra "courseName"), 9 a session (extra "sessionID"),
 * 10 a day (extra "date", its sessions grouped), 15 those with slide notes (the notes list),
 * other numbers by time. Tracks and courses without a name first list the names.
 */
public class PresentationSearchActivity extends SearchListActivity {

	private int section = 0;
	private PresentationDao presentationDao = null;
	private ListAdapter adapter = null;
	private PresentationList presentations = null;
	private List<String> names = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so the code is already set while the base class's creation
		// runs.
		section = getIntent().getIntExtra("sectionExtra", 0);
		super.onCreate(savedInstanceState);
		presentationDao = new PresentationDao(this, getConference());
	}

	@Override
	protected void onDestroy() {
		presentationDao.close();
		super.onDestroy();
	}

	/**
	 * @return the track (3) or course (5) column whose names are listed first, or null
	 */
	private String getNameColumn() {
		String column = section == 3 ? "trackName" : section == 5 ? "courseName" : null;
		// Names come first only when the extra is missing: section 3 without "trackName" gives
		// "trackName", while section 3 with a track name set gives null and that track's
		// presentations are listed.
		return column != null && getIntent().getStringExtra(column) == null ? column : null;
	}

	@Override
	public final List filterItems(CharSequence filter) {
		// Both are cleared so that only this run's mode is set; a failed query leaves both null.
		presentations = null;
		names = null;
		String sortOrder = "presentationTimeStartUNIX, PresentationTitleSorting COLLATE NOCASE";
		HashMap<String, String> filters = new HashMap<String, String>();
		filters.put("appEventID", getAccountDetails().getAppEventID());
		filters.put("appClientID", getAccountDetails().getAppClientID());
		// Bookmarks apply only to presentation lists; name lists ignore this map, and
		// hasBookmarkFilter returns false for them.
		if (bookmarkFiltered) {
			filters.put("bookmarked", "1");
		}
		try {
			String nameColumn = getNameColumn();
			if (nameColumn != null) {
				PresentationList found = nameColumn.equals("trackName")
						? presentationDao.getTrackNames() : presentationDao.getCourseNames();
				names = new ArrayList<String>();
				for (Presentation presentation : found) {
					String name = nameColumn.equals("trackName") ? presentation.getTrack() : presentation.getCourseName();
					// Blank names are dropped, and the search text matches anywhere in the name,
					// ignoring case: filter "ray" keeps "X-Ray".
					if (StringUtils.hasText(name) && (filter == null
							|| name.toLowerCase().contains(filter.toString().toLowerCase()))) {
						names.add(name);
					}
				}
				return names;
			}
			switch (section) {
				case 1:
					// Only the sort changes; the query falls through to searchPresentations after
					// the switch.
					sortOrder = "PresentationTitleSorting COLLATE NOCASE";
					break;
				case 2:
					presentations = presentationDao.searchPresentationsWithNumbers(sortOrder, filter, filters);
					// Reorders the rows with AlphaNumComparator after the query, replacing the
					// time order passed in sortOrder.
					Collections.sort(presentations, new AlphaNumComparator());
					return presentations;
				case 3:
					// Sections 3, 5 and 9 narrow the common search by one more column taken from
					// the intent.
					filters.put("trackName", getIntent().getStringExtra("trackName"));
					break;
				case 5:
					filters.put("courseName", getIntent().getStringExtra("courseName"));
					break;
				case 9:
					filters.put("sessionID", getIntent().getStringExtra("sessionID"));
					break;
				case 10:
					// Day lists use their own query with the date extra and the configured day
					// sorting; the event and client filters built above are not passed to it.
					presentations = presentationDao.getPresentationsBySession(getIntent().getStringExtra("date"), null,
							filter, bookmarkFiltered, getConfigInfo().getByDaySorting(), getConference());
					return presentations;
				case 15:
					presentations = presentationDao.getPresentationsWithNotes(filter, filters);
					return presentations;
				default:
					break;
			}
			// Reached by sections 1, 3, 5, 9 and any code without its own case, such as 11.
			presentations = presentationDao.searchPresentations(sortOrder, filter, filters);
		} catch (SQLException e) {
			handleDatabaseError();
		}
		return presentations;
	}

	@Override
	public final void displayResults(List items) {
		if (names != null) {
			adapter = new StringListAdapter(this, R.layout.menu_list_row, names);
		} else {
			ConfigInfo config = getConfigInfo();
			// The first boolean flag is false only for the title (1) and number (2) lists.
			adapter = new PresentationListAdapter(this, R.layout.speakers_presentation_list, presentations,
					presentationDao, imageLoader, section != 1 && section != 2, true, false, true,
					new PresentationTitleNumberDisplay(config.getPresNumberFormat(), config.hasPresentationNumbers()),
					getConference(), new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().build(),
					new SessionTitleTemplate(config.getSessionNumberFormat()));
		}
		setListAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
		if (names != null) {
			// Reopens the same section with the picked name as its extra, so the new screen's
			// getNameColumn returns null and it lists that name's presentations.
			Navigator.openSection(this, section, getNameColumn(), names.get(position));
			return;
		}
		Presentation presentation = presentations.get(position);
		if (section == 15) {
			Navigator.openPresentationNotes(this, presentation, 1, getConference(), false);
		} else if (presentation.getId() == null) {
			// a session of the day with several presentations
			Navigator.openSection(this, 9, "sessionID", presentation.getSessionId());
		} else {
			Navigator.openPresentation(this, presentation.getId());
		}
	}

	@Override
	public final boolean hasSearchBox() {
		return true;
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return getNameColumn() == null;
	}

	@Override
	protected final void setupActionBar() {
		ConfigInfo config = getConfigInfo();
		String title;
		switch (section) {
			case 1:
				title = config.getLabelPresentationTitles();
				break;
			case 2:
				title = config.getLabelBrowseByPresentationNumber();
				break;
			case 3:
				// A picked track names the list; while names are listed, the generic by-track
				// label is shown.
				title = getNameColumn() == null ? getIntent().getStringExtra("trackName") : config.getLabelSearchByTrack();
				break;
			case 5:
				title = getNameColumn() == null ? getIntent().getStringExtra("courseName") : config.getLabelSearchByCourse();
				break;
			case 10:
				title = getIntent().getStringExtra("date");
				break;
			case 15:
				title = new HamburgerLabels(config.getHamburgerLabels()).getField(1);
				break;
			default:
				// Covers time lists and single sessions (9), which have no title of their own
				// here.
				title = config.getLabelSearchByTime();
				break;
		}
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle(title);
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker()).createBanner("Presentations"));
	}
}
