/*
 * Lists posters for one browse mode, chosen by the intent's "searchOption" integer. filterItems
 * adds fixed column filters (client, event, and optionally bookmark and topic) plus mode-specific
 * ones, then runs the matching PosterQueries search and sorts either in SQL or with
 * AlphaNumComparator. It also sets listType, which displayResults then uses to pick a grid or list
 * adapter over the stored posters. setupActionBar titles the screen from the intent's date, topic
 * or track extras before falling back to a per-mode label.
 */
package com.velnevio.mydefaultpname.posters;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.velnevio.mydefaultpname.adapters.GridPosterAdapter;
import com.velnevio.mydefaultpname.adapters.ListPosterAdapter;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.queries.PosterQueries;
import com.velnevio.mydefaultpname.utils.AlphaNumComparator;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PosterSearchActivity extends SearchListActivity {

	// this is the key that should be used for poster searching
	public static String searchOptionKey = "searchOption";
	// these are internal keys used for passing other info
	public static String posterTrackKey = "posterTrack";
	public static String posterSessionKey = "posterSession";
	public static String posterDateKey = "posterDate";
	public static String topicKey = "topic";
	public static String posterPresenterKey = "posterPresenter";

	ListAdapter adapter = null;
	List<PosterData> posters = null;
	boolean showHeaders = true;
	/**
	 * The browse mode from the searchOption extra; 0 and values without a case fall through to the
	 * plain title-sorted search.
	 */
	int searchType = 0;
	/**
	 * The layout chosen by filterItems: -1 means a ListPosterAdapter, and any other value is
	 * passed to GridPosterAdapter. The values 2 and 6 also turn on the side index.
	 */
	int listType = -1;
	private PosterDao listHelper = null;

	boolean showBookmarks = true;
	boolean showDates = true;
	boolean showTimes = true;
	String posterDate = null;
	String topic = null;

	private StringRecord labels = null;

	@Override
  public void onCreate(final Bundle savedInstanceState) {
		// labels and searchType are filled before super.onCreate, so they are already set if the
		// superclass's setup reaches setupActionBar or filterItems.
		labels = new StringRecord(getConfigInfo().getLabels());
		searchType = this.getIntent().getIntExtra(
				PosterSearchActivity.searchOptionKey, 0);
		super.onCreate(savedInstanceState);
		listHelper = new PosterDao(this);
	}

	@Override
	public void onItemClick(final AdapterView<?> listView, final View view, final int position,
			final long id) {
		final PosterData selectedItem = (PosterData) adapter.getItem(position);
		Navigator.openPoster(this, selectedItem);
	}

	@Override
	public final List filterItems(final CharSequence charSequence) {

		// The date and topic extras are re-read from the intent on every filter pass.
		posterDate = this.getIntent()
				.getStringExtra(PosterSearchActivity.posterDateKey);
		topic = this.getIntent().getStringExtra(PosterSearchActivity.topicKey);
		
		List<PosterData> list = null;
		String posterSort = getConfigInfo().getPosterSort();
		// The default order is case-insensitive by the title sort column. Modes that sort by
		// number pass null here and sort in Java instead.
		String baseSortOrder = "posterTitleSorting COLLATE NOCASE";
		try {

			// Maps column names to required values. Client and event are always added, so only the
			// current event's posters match. bookmarked=1 is added when the inherited bookmark
			// filter is on.
			HashMap<String, String> equals = new HashMap<String, String>();
			if (bookmarkFiltered) {
				equals.put("bookmarked", "1");
			}
			equals.put("appClientID", getAccountDetails().getAppClientID());
			equals.put("appEventID", getAccountDetails().getAppEventID());

			if(topic != null) {
				equals.put("topic", topic);
			}
			
			switch (searchType) {

			// Mode 1 only changes the layout and falls through to the default title-sorted query.
			case 1:
				listType = 2;
				break;

			case 2: // by number
				// Queried without SQL ordering, then sorted in Java with AlphaNumComparator and
				// returned with layout 6.
				this.posters = PosterQueries.searchPosters(database, null, charSequence, equals);
				Collections.sort(posters, new AlphaNumComparator());
				listType = 6;
				return posters;

			case 3: // by track
				equals.put("posterTrack", this.getIntent()
						.getStringExtra(posterTrackKey));
				listType = 3;
				// Under the "Number" poster sort, the track list is ordered by AlphaNumComparator
				// and returned here. Otherwise it breaks to the default title-sorted query.
				if ("Number".equals(posterSort)) {
				  this.posters = PosterQueries.searchPosters(database, null, charSequence,
				  		equals);
					Collections.sort(posters, new AlphaNumComparator());
					return posters;
				}
				break;

			case 4: // by poster presenter
				listType = 4;
				if (this.getIntent().hasExtra(posterPresenterKey)) {
					equals.put("posterPresenterID", this.getIntent().getStringExtra(posterPresenterKey));
				}
				// Orders by presenter last name, then first name, then title. The presenter ID
				// filter applies only when the intent carries posterPresenterKey.
				String sort = "posterPresenterLastname, posterPresenterFirstName, " + baseSortOrder;
				this.posters = PosterQueries.searchPostersWithPresenter(database, sort,
						charSequence, equals);
				return posters;

			case 5: // by bookmarked
				listType = 2;
				// Forces the bookmark filter whatever the toggle says. The "Number" sort switches
				// to layout 6 and alphanumeric order.
				equals.put("bookmarked", "1");
				if ("Number".equals(posterSort)) {
					listType = 6;
					this.posters = PosterQueries.searchPosters(database, null,
							charSequence, equals);
					Collections.sort(posters, new AlphaNumComparator());
					return posters;
				}
				break;

			case 6: // by downloaded
				// This mode leaves listType at -1, so the list adapter is used.
				this.posters = PosterQueries.searchDownloadedPosters(database, getAccountDetails(), charSequence, equals);
				return posters;

			case 7: // by date
				equals.put("posterDate", posterDate);
				// Layout 1 is used only when poster times are shown; otherwise listType keeps its
				// initial -1.
				if (getConfigInfo().showPosterTimes()) {
					listType = 1;
				}
				this.posters = PosterQueries.searchPosters(database, baseSortOrder, 
						charSequence, equals);
				if("Number".equals(posterSort)) {
					Collections.sort(posters, new AlphaNumComparator());
				}
				return posters;

			case 8:// by session
				equals.put("posterSessionName",
						this.getIntent().getStringExtra(posterSessionKey));
				listType = 2;
				
				break;

			case 9:// by current/active posters
				// The SQL title order is replaced by AlphaNumComparator order when the poster sort
				// is "Number".
				this.posters = PosterQueries.searchCurrentPosters(database, 
						baseSortOrder, charSequence, equals);
				if ("Number".equals(posterSort)) {
					Collections.sort(posters, new AlphaNumComparator());
				}
				return posters;

			case 11: // by date, sorted by start time
				// The sort becomes "posterStartTimeUNIX, posterTitleSorting COLLATE NOCASE",
				// ordering by start time and then title. The "Number" sort returns alphanumeric
				// order instead.
				baseSortOrder = "posterStartTimeUNIX, "
						+ baseSortOrder;
				equals.put("posterDate", posterDate);
				listType = 5;
				if ("Number".equals(posterSort)) {
					this.posters = PosterQueries.searchPosters(database, null,
							charSequence, equals);
					Collections.sort(posters, new AlphaNumComparator());
					return posters;
				}
				
				break;
				
			default:
				break;
			}
			// The shared query for every mode that breaks out of the switch, using whatever sort
			// order and filters that case left.
			this.posters = PosterQueries.searchPosters(database, baseSortOrder, charSequence,
					equals);
			list = this.posters;

		} catch (final SQLException e) {
			// list is still null here, so null is returned after handleDatabaseError.
			handleDatabaseError();
		}
		return list;
	}

	@Override
	public final void displayResults(final List items) {
		// Builds the adapter from the posters field filled by filterItems, not from the items
		// argument.
		if (listType != -1) {
			if (listType == 2 || listType == 6) {
				setSideIndexEnabled(true);
			}
			adapter = new GridPosterAdapter(this, posters, listHelper,
					imageLoader, showHeaders, showBookmarks, listType,
					showTimes, getConference());
		} else {
			adapter = new ListPosterAdapter(this, posters, listHelper,
					imageLoader, showHeaders, showBookmarks, showTimes, true, getConference());
			}
		
		getListView().setDividerHeight(0);
		setListAdapter(adapter);

		// Shows a long toast while the account's posters-downloaded flag is unset.
		if(!getAccountDetails().isPostersDownloaded()) {
			Toast.makeText(this, "Event Information is still being downloaded.  Please be patient.", Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public final boolean hasSearchBox() {
		return true;
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return true;
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		
		// create title based on searchType
		String title;

		// Check for date, topic or track
		if (StringUtils.hasText(this.getIntent().getStringExtra(posterDateKey))) {
			// Title precedence is the date extra, then topic, then track, and only then a per-mode
			// label. Modes without a case get an empty title.
			title = this.getIntent().getStringExtra(posterDateKey);
		} else if(StringUtils.hasText(this.getIntent().getStringExtra(topicKey))) {
			title = this.getIntent().getStringExtra(topicKey);
		} else if (StringUtils.hasText(this.getIntent().getStringExtra(posterTrackKey))) {
			title = this.getIntent().getStringExtra(posterTrackKey);
		} else {
			// Check based on search type
			switch (searchType) {
			case 0:
				title = getConfigInfo().getLabelPosterTitle();
				break;
			case 1:
				title = getConfigInfo().getLabelPosterTitle();
				break;
			case 2:
				title = getConfigInfo().getLabelBrowseByPosterNumber();
				break;
			case 3:
				if (StringUtils.hasText(this.getIntent().getStringExtra(posterTrackKey))) {
					title = this.getIntent().getStringExtra(posterTrackKey);
				} else {
					title = getConfigInfo().getLabelPosterTrack();
				}
				break;
			case 4:
				title = labels.getField(17);
				break;
			case 5:
				title = getConfigInfo().getLabelPosterBookmarked();
				break;
			case 6:
				title = getConfigInfo().getLabelPosterDwonloaded();
				break;
			case 7:
				title = getConfigInfo().getLabelBrowseByPosterDay();
				break;
			case 8:
				title = getConfigInfo().getLabelBrowseByPosterSession();
				break;
			case 9:
				title = labels.getField(33);
				break;
			case 10:
				title = labels.getField(34);
				break;
			case 11:
				title = labels.getField(35);
				break;
			default:
				title = "";
			}

		}
		actionBarMenu.setTitle(title);

		// The banner is created for the "Posters" placement after the title is set.
		setBanner((new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker())).createBanner("Posters"));
	}
	
	@Override
	protected final boolean hasSideIndex() {
		return true;
	}
	
	
}
