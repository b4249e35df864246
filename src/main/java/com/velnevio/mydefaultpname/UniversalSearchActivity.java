/*
 * Runs one search term against every content source the event's configuration enables and shows
 * the non-empty results grouped under headings in an expandable list. onCreate reads the config
 * once to build a data access object and a ListGroup (id, heading, row layout, display flags) for
 * each enabled source, and onDestroy closes those same objects under the same checks. A search
 * starts from the search box's editor action; filterItems rebuilds the shared sections list and
 * sectionResults map, and displayResults builds the adapter from those fields, so filterItems must
 * run before displayResults. showLoading and buildSideIndex switch between the loading indicator,
 * help text and result list.
 */
package com.velnevio.mydefaultpname;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.adapters.GroupedListAdapter;
import com.velnevio.mydefaultpname.appusers.AppUserDao;
import com.velnevio.mydefaultpname.attendees.AttendeeDao;
import com.velnevio.mydefaultpname.attendees.query.AttendeeQueryBuilder;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.banners.BannerImageLoader;
import com.velnevio.mydefaultpname.booths.BoothDao;
import com.velnevio.mydefaultpname.booths.query.BoothQueryBuilder;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.lists.ListGroup;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.posters.query.PosterQueryBuilder;
import com.velnevio.mydefaultpname.posters.query.PosterTitleQuery;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerDao;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.interactors.PresentationInteractorBuilder;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.whoswho.WhoDataStore;
import com.velnevio.mydefaultpname.whoswho.query.WhosWhoQueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The searching interface that combines the results from multiple searches and displays them 
 * under multiple headings. 
 */
public class UniversalSearchActivity extends SearchListActivity {
	/**
	 * Reference to the adapter 
	 */
	ArrayAdapter adapter = null;
	private BannerImageLoader bannerImageLoader = null;
	
	// data sources
	/**
	 * The DAO for searching presentations
	 */
	private PresentationDao presentationDao = null;
	/**
	 * The DAO for searching posters
	 */
	private PosterDao posterDao = null;
	/**
	 * The DAO for searching exhibitors
	 */
	private BoothDao boothDao = null;
	/**
	 * The DAO for searching poster speakers
	 */
	private PosterSpeakerDao posterSpeakerDao = null;
	/**
	 * The DAO for searching presenters
	 */
	private PresenterDao presenterDao = null;
	/**
	 * The DAO for searching the app users
	 */
	private AppUserDao appUserDao = null;
	/**
	 * The DAO for searching the attendees
	 */
	private AttendeeDao attendeeDao = null;
	/**
	 * The datastore for searching the who's who
	 */
	private WhoDataStore whoDataStore = null;
	
	/**
	 * Config label record; onCreate reads section headings out of it by field index.
	 */
	private StringRecord labels = null;
	/**
	 * Section headings, filled once in onCreate from the label record or from dedicated config
	 * getters, then handed to the ListGroups.
	 */
	private String speakerLabel = null;
	private String presentationLabel = null;
	private String presenterLabel = null;
	private String exhibitorLabel = null;
	private String posterLabel = null;
	private String friendsLabel = null;
	private String attendeeLabel = null;
	private String whosWhoLabel = null;
	
	/**
	 * Used to store the "sections" that will eventually be displayed in the expandable list view.
	 */
	List<ListGroup> sections;
	/**
	 * Used to store the actual list of search results to be displayed.
	 */
	HashMap<ListGroup, List> sectionResults;
	
	/**
	 * One group per source; each stays null unless its feature is enabled, and filterItems reads a
	 * group only under the same check that created it.
	 */
	private ListGroup presentationGroup = null;
	private ListGroup presenterGroup = null;
	private ListGroup exhibitorGroup = null;
	private ListGroup posterGroup = null;
	private ListGroup speakerGroup = null;
	private ListGroup appUserGroup = null;
	private ListGroup attendeeGroup = null;
	private ListGroup whosWhoGroup = null;
	
	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		
		// section labels
		labels = new StringRecord(getConfigInfo().getLabels());
		
		// Most headings come from fixed positions in the label record; the presentation, friends
		// and who's who headings use their own config getters instead.
		presenterLabel = labels.getField(1);
		exhibitorLabel = labels.getField(10);
		posterLabel = labels.getField(12);
		speakerLabel = labels.getField(2);
		whosWhoLabel = getConfigInfo().getWhosWhoLabel();
		
		presentationLabel = getConfigInfo().getLabelPresentationSection();
		attendeeLabel = labels.getField(15);
		friendsLabel = getConfigInfo().getLabelFriends();

		// build all the DAOs and row display flags we will need
		if (getConfigInfo().hasPresentations()) {
			// Presenters are searched only when presentations are enabled, so both DAOs are
			// created, and later closed, together.
			presentationDao = new PresentationDao(getApplicationContext(), getConference());
			presenterDao = new PresenterDao(getApplicationContext(), getConference());
			// presentation number format
			int flag = 0;
            if (getConfigInfo().hasPresentationNumbers()) {
                // Comparing from the literal keeps a null format from throwing; a null simply
                // falls through to 1024.
                if ("2".equals(getConfigInfo().getPresNumberFormat())){
                	flag = 13;
                } else {
                	flag = 1024;
                }
            }
            // Bits 0x800000 and 0x400000 are always ORed in, e.g. numbers on with format "2": 13 |
            // 0x800000 | 0x400000 = 12582925; numbers off gives 12582912.
            flag = 0x800000 | flag | 0x400000;
            int imageflag;
            // Presenter rows get 33554432 only when speaker photos are shown; the app user group
            // uses the same value for its image setting.
            if (getConfigInfo().showSpeakerPhotos()) {
				imageflag = 33554432;
			} else {
				imageflag = 0;
			}
            // Group ids run from 1 to 8 across the sources, one per group.
            presentationGroup = new ListGroup(1, presentationLabel, R.layout.universal_presentation_row, flag);
			presenterGroup = new ListGroup(2, presenterLabel, R.layout.universal_presenter_row, imageflag);
		}
		if (getConfigInfo().hasPosters()) {
			posterDao = new PosterDao(getApplicationContext());
			posterSpeakerDao = new PosterSpeakerDao(getApplicationContext(), getConference());
			// The poster and speaker groups share the same flag value, 134217728.
			posterGroup = new ListGroup(3, posterLabel, R.layout.universal_poster_row, 134217728);
			speakerGroup = new ListGroup(4, speakerLabel, R.layout.universal_speaker_row, 134217728);
		}
        if (getConfigInfo().hasExhibitors()) {
          	boothDao = new BoothDao(getApplicationContext(), getConference());
        	int flag;
        	// Hiding logos ORs 67108864 into the base 8192, giving 67117056; otherwise the flag is
        	// 8192 alone.
        	if (getConference().getConfig().hideExLogos()) {
                flag = 67108864 | 8192;
            } else {
                flag = 8192;
            }
        	exhibitorGroup = new ListGroup(5, exhibitorLabel, R.layout.universal_exhibitor_row, flag);
        }
		if (getConfigInfo().hasAppUsers()) {
			int flag;
			// Only the exact string "1" turns the image flag on; null or any other value leaves it
			// at 0.
			if ("1".equals(getConfigInfo().getAppUserImageFlag())) {
				flag = 33554432;
			} else {
				flag = 0;
			}
			appUserGroup = new ListGroup(6, friendsLabel, R.layout.universal_app_user_row, flag );
			appUserDao = new AppUserDao(getApplicationContext(), getConference());
		}
		if (getConfigInfo().hasAttendees()) {
			attendeeDao = new AttendeeDao(getApplicationContext());
			int flag;
			// Attendee rows get 1073741824 only when attendee organisations are shown, otherwise
			// 0.
			if (getConfigInfo().showAttendeeOrg()) {
				flag = 1073741824;
			} else {
				flag = 0;
			}
			attendeeGroup = new ListGroup(7, attendeeLabel, R.layout.universal_attendee_row, flag);
		}
		if (getConfigInfo().hasWhosWho()) {
			whoDataStore = new WhoDataStore(getApplicationContext());
			// Who's who results reuse the presenter row layout, with no flags.
			whosWhoGroup = new ListGroup(8, whosWhoLabel, R.layout.universal_presenter_row, 0);
		}
		
		// Add listeners
        EditText search = (EditText) findViewById(R.id.search_box);
        // editorActionListener is set by a field initializer, so it already exists when onCreate
        // attaches it; the keyboard action on this box is what starts a search.
        search.setOnEditorActionListener(editorActionListener);
        
        
	}
    
    /**
	 * Runs the search when the editor action is triggered
	 */
    private TextView.OnEditorActionListener editorActionListener = new UniversalSearchEditorActionListener(this);
	
    /**
     * Closes the DAOs and datastores used by the activity
     */
	@Override 
	public void onDestroy() {
		super.onDestroy();
        // Each close sits behind the same config check that created the DAO in onCreate, so the
        // config must answer the same way at both points.
        if (getConfigInfo().hasPresentations()) {
        	presentationDao.close();
        	presenterDao.close();
		}
		if (getConfigInfo().hasPosters()) {
			posterDao.close();
			posterSpeakerDao.close();
		}
        if (getConfigInfo().hasExhibitors()) {
        	boothDao.close();
        }
		if (getConfigInfo().hasAppUsers()) {
			appUserDao.close();
		}
		if (getConfigInfo().hasAttendees()) {
			attendeeDao.close();
		}
        if (getConfigInfo().hasWhosWho()) {
        	whoDataStore.close();
        }
	}
	
	/**
	 * Shows the loading indicator while searching, or the help text if the filter text is blank
	 */
	@Override
	protected final void showLoading() {
		// With blank text, the spinner and list are hidden and the help text shown; otherwise the
		// spinner shows while the list and help text stay hidden.
		if (StringUtils.hasText(filterText)) {
	        findViewById(R.id.loading).setVisibility(View.VISIBLE);
	        this.getListView().setVisibility(View.GONE);
			findViewById(R.id.universalSearchHelpTV).setVisibility(View.GONE);
		} else {
	        findViewById(R.id.loading).setVisibility(View.GONE);	
	        this.getListView().setVisibility(View.GONE);
			findViewById(R.id.universalSearchHelpTV).setVisibility(View.VISIBLE);
		}
        
	}

	/**
	 * Shows the result list once there is filter text.
	 */
	@Override
	protected final void buildSideIndex() {
		// Reveals the list and hides the spinner once there is text; with blank text it changes
		// nothing, so the help text set by showLoading stays.
		if (StringUtils.hasText(filterText)) {
	        findViewById(R.id.loading).setVisibility(View.GONE);
	        this.getListView().setVisibility(View.VISIBLE);
			findViewById(R.id.universalSearchHelpTV).setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Sets the content view to the universal search layout
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.universal_search;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * The search starts with no filter text.
	 */
	protected final CharSequence getInitialFilter() {
		return "";
	}

	/**
	 * Not used; result clicks are handled by the child click listener.
	 */
	@Override
	public void onItemClick (AdapterView<?> parent, View v, int position, long id) {
		
	}
	
	@Override
	public final boolean hasSearchBox() {
		// The search box is on, while the side index and bookmark filter are off for this screen.
		return true;
	}

	@Override
	public final boolean hasSideIndex() {
		return false;
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}
	
	/**
	 * Filters the results from each query.  
	 * @param filterText The term users searched for.
	 * @return The non-empty result lists, or null if the text is blank
	 */
	@Override
	public final List filterItems (CharSequence filterText) {
		// Stays null for blank text, and null is then the value returned.
		List toReturn = null;
		if (StringUtils.hasText(filterText)) {
			String filter = filterText.toString();
			toReturn = new ArrayList();
			// A fresh list and map are made on every non-blank search, so no group from an earlier
			// search survives; displayResults reads these fields.
			sections = new ArrayList<ListGroup>();
			sectionResults = new HashMap<ListGroup, List>();
			List results;
			
			// Sources are queried in a fixed order (presentations, exhibitors, posters,
			// presenters, poster speakers, app users, attendees, who's who), and that order
			// becomes the heading order. A source is added only when it returns at least one item,
			// so a term matching 3 attendees and nothing else yields one section and a one-element
			// return list.
			if (getConfigInfo().hasPresentations()) {
				//**************** PRESENTATIONS  
				results = new PresentationInteractorBuilder()
        		.setEventId(getConference().getEventId()).setFilter(filter).setPresenter(presentationDao).build(1).getItems();
				if (results.size() > 0) {
					// The same list object goes both into the return value and into sectionResults
					// under its group.
					toReturn.add(results);
					sections.add(presentationGroup);
					sectionResults.put(presentationGroup, results);
				}
			}
            if (getConfigInfo().hasExhibitors()) {
            	//**************** EXHIBITORS  
            	BoothQueryBuilder qb = new BoothQueryBuilder().setEventId(getConference().getEventId()).setSearchText(filter).setBoothSource(boothDao);
	            results = qb.build().getItems();
				if (results.size() > 0) {
					toReturn.add(results);
					sections.add(exhibitorGroup);
					sectionResults.put(exhibitorGroup, results);
				}
			}
			if (getConfigInfo().hasPosters()) {
				//**************** POSTERS  
				PosterQueryBuilder qb  = new PosterQueryBuilder().setEventId(getConference().getEventId()).setTitleFilter(filter).setManager(posterDao);
				// Poster search wraps the builder in PosterTitleQuery rather than calling build();
				// the term travels as the title filter.
				PosterTitleQuery query = new PosterTitleQuery(qb);
				results = query.getItems();
				if (results.size() > 0) {
					toReturn.add(results);
					sections.add(posterGroup);
					sectionResults.put(posterGroup, results);
				}
			}
			// Presenters are searched under the presentations check, since presenterDao and
			// presenterGroup exist only then.
			if (getConfigInfo().hasPresentations()) {
				//**************** PRESENTERS  
				com.velnevio.mydefaultpname.presenters.query.PresenterSearchBuilder qb = new com.velnevio.mydefaultpname.presenters.query.PresenterSearchBuilder().setName(filter)
                											.setRepository(presenterDao)
                											.setEventId(getConference().getEventId());
                com.velnevio.mydefaultpname.presenters.query.PresenterSearchQuery query = new com.velnevio.mydefaultpname.presenters.query.PresenterSearchQuery(qb);
                results = query.getItems();
				if (results.size() > 0) {
					toReturn.add(results);
					sections.add(presenterGroup);
					sectionResults.put(presenterGroup, results);
				}
			}
			// Speakers come from the poster speaker repository, so this branch runs under the
			// posters check and fills speakerGroup.
			if (getConfigInfo().hasPosters()) {
				//**************** SPEAKERS   -- PosterSpeaker Table
            	com.velnevio.mydefaultpname.posters.speakers.query.PresenterQueryBuilder qb = new com.velnevio.mydefaultpname.posters.speakers.query.PresenterQueryBuilder().setEventId(getConference().getEventId()).setName(filter).setRepository(posterSpeakerDao);
            	com.velnevio.mydefaultpname.posters.speakers.query.NameSortedQuery query = new com.velnevio.mydefaultpname.posters.speakers.query.NameSortedQuery(qb);
                results = query.getItems();
            	if (results.size() > 0) {
					toReturn.add(results);
					sections.add(speakerGroup);
					sectionResults.put(speakerGroup, results);
				}
            }
			if (getConfigInfo().hasAppUsers()) {
				//**************** APP USERS  
				com.velnevio.mydefaultpname.appusers.query.AppUserQueryBuilder qb = new com.velnevio.mydefaultpname.appusers.query.AppUserQueryBuilder()
        		.setSearchText(filter)
        		.setEventId(getConference().getEventId())
        		.setDao(appUserDao);
        		
				com.velnevio.mydefaultpname.appusers.query.AppUserQuery query = new com.velnevio.mydefaultpname.appusers.query.AppUserQuery(qb);
			
				results = query.getItems();
				if (results.size() > 0) {
					toReturn.add(results);
					sections.add(appUserGroup);
					sectionResults.put(appUserGroup, results);
				}
			}
			if (getConfigInfo().hasAttendees()) {
				//**************** ATTENDEES  
				AttendeeQueryBuilder qb = new AttendeeQueryBuilder().setSearchText(filter).setDataSource(attendeeDao).setAppEventId(getConference().getEventId());
	            results = qb.build().getItems();
				if (results.size() > 0) {
					toReturn.add(results);
					sections.add(attendeeGroup);
					sectionResults.put(attendeeGroup, results);
				}
			}
			if (getConfigInfo().hasWhosWho()) {
				//**************** WHOSWHO 
				WhosWhoQueryBuilder qb = new WhosWhoQueryBuilder()
        		.setSearchText(filter)
        		.setEventId(getConference().getEventId()).setDataStore(whoDataStore);
	            results = qb.build().getItems();
				if (results.size() > 0) {
					toReturn.add(results);
					sections.add(whosWhoGroup);
					sectionResults.put(whosWhoGroup, results);
				}
			}
			
		}
		
		return toReturn;
	}
	
	
	/**
	 * Sets up the actual expandable list view for displaying the results
	 */
	@Override
	public final void displayResults(List returnResult) {
		// Builds the adapter from the sections and sectionResults fields set by the last
		// filterItems call; returnResult itself is not read. Images load through image loader 0,
		// reset each view before loading, and cache on disk and in memory. The list view must be
		// an ExpandableListView for the casts below.
		GroupedListAdapter adapter = new GroupedListAdapter(UniversalSearchActivity.this, sections, sectionResults, ImageLoaderFactory.getImageLoader(0), getConference(), new ImageOptionsBuilder().resetViewBeforeLoading(true).cacheOnDisk().cacheInMemory().build());
		((ExpandableListView)this.getListView()).setAdapter(adapter);
		((ExpandableListView)this.getListView()).setOnChildClickListener(new UniversalSearchChildClickListener(this));
	}
	@Override
	protected final void setupActionBar() {
    	// MenuFactory supplies menu type 16 and its title is then cleared; the banner is created
    	// under the key "Search".
    	actionBarMenu = MenuFactory.createMenu(16, getConference());
    	actionBarMenu.setTitle("");
    	BannerFactory bannerF = new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker());
		setBanner(bannerF.createBanner("Search"));
	}
}
