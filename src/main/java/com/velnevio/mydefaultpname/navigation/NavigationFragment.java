/*
 * Builds the navigation menu for one event. onCreate opens the two DAOs, picks the event config
 * (the application's cached one when its event id matches, otherwise the first stored match) and
 * builds an indexed label record from it. filterItems reads that state plus the conference config
 * to assemble an ordered item list, and setItems binds such a list to an expandable list with
 * click listeners. Options-menu choices open a screen and then pop the back stack. The DAOs opened
 * in onCreate are closed in onDestroy.
 */
package com.velnevio.mydefaultpname.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.actionbar.fragments.ESFragmentList;
import com.velnevio.mydefaultpname.actionbar.fragments.FragmentType;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.config.ConfigInfoDao;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenGridRepository;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.menu.MenuJsonParser;
import com.velnevio.mydefaultpname.menu.SecondaryMenuButton;
import com.velnevio.mydefaultpname.menu.SecondaryMenuJson;
import com.velnevio.mydefaultpname.navigation.a.BrowsePostersMenuItem;
import com.velnevio.mydefaultpname.navigation.a.EducationItem;
import com.velnevio.mydefaultpname.navigation.a.EventUpdateItem;
import com.velnevio.mydefaultpname.navigation.a.EventsItem;
import com.velnevio.mydefaultpname.navigation.a.ExhibitorsItem;
import com.velnevio.mydefaultpname.navigation.a.FaqItem;
import com.velnevio.mydefaultpname.navigation.a.HelpItem;
import com.velnevio.mydefaultpname.navigation.a.HomeItem;
import com.velnevio.mydefaultpname.navigation.a.MyScheduleSearchItem;
import com.velnevio.mydefaultpname.navigation.a.NavigationAdapter;
import com.velnevio.mydefaultpname.navigation.a.NavigationItem;
import com.velnevio.mydefaultpname.navigation.a.NotesItem;
import com.velnevio.mydefaultpname.navigation.a.NotesSummaryItem;
import com.velnevio.mydefaultpname.navigation.a.PresentersMenuItem;
import com.velnevio.mydefaultpname.navigation.a.ScheduleItem;
import com.velnevio.mydefaultpname.navigation.a.SearchItem;
import com.velnevio.mydefaultpname.navigation.a.SettingsItem;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationFragment extends ESFragmentList {
    
	/**
	 * Opened in onCreate and closed in onDestroy; filterItems queries it to count stored apps.
	 */
	private AccountInfoDao appInfoManager = null;
	private ConfigInfoDao configManager = null;
	private NavigationAdapter adapter = null;
	/**
	 * Built from the config's labels in onCreate; getLabel and filterItems read its fields by
	 * number.
	 */
	private StringRecord labels = null;
	/**
	 * Reused by every filterItems call, which clears it first so items never accumulate; the same
	 * instance is returned each time.
	 */
	List<NavigationItem> menuItems = new ArrayList<NavigationItem>();
	/**
	 * Passed into some menu items, while most visibility checks in filterItems read
	 * getConference().getConfig() instead.
	 */
	private ConfigInfo config = null;

	/**
	 * Keeps the event id in the arguments bundle so it survives fragment re-creation.
	 */
	public static NavigationFragment newInstance(String eventId) {
	    final NavigationFragment f = new NavigationFragment();

        Bundle args = new Bundle();
        args.putString("eventIdExtra", eventId);
        f.setArguments(args);

        return f;
	}

	/**
	 * Empty; the list view is configured in setItems.
	 */
	@Override
	protected final void setupViews() {
	    //overridden
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
		setHasOptionsMenu(true);
		// The application context keeps the DAOs from holding a reference to the activity.
		configManager = new ConfigInfoDao(getActivity().getApplicationContext());
		appInfoManager = new AccountInfoDao(getActivity().getApplicationContext());
		
        // The cached config is reused only when its event id equals this fragment's; otherwise the
        // first config stored with that appEventID is queried.
        if (EventScribeApplication.getConfigInfo() == null || !EventScribeApplication.getConfigInfo().getAppEventID().equals(getEventId2())) {
            QueryParams params = new QueryParams();
            params.addEquals("appEventID", getEventId2());
            config = configManager.queryFirst(params);	
        }
        else {
            config = EventScribeApplication.getConfigInfo();
        }

		
		// config must be non-null by now, since getLabels is called on it directly.
		labels = new StringRecord(config.getLabels());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    final View v = super.onCreateView(inflater, container, savedInstanceState);
	    // The touch listener receives this fragment so it can act on it.
	    v.findViewById(R.id.nav_frag_holder).setOnTouchListener(new NavigationTouchListener(this));
	    return v;
	}
	
	/**
	 * Pops the top entry of the host activity's back stack; does nothing once the fragment is
	 * detached.
	 */
	public final void getBaseAdapter() {
		if (getActivity() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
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
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Closes both DAOs opened in onCreate, so filterItems cannot query after this.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		configManager.close();
		appInfoManager.close();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDetach() {
	    super.onDetach();
	    
	    // Guarded because getActivity can return null after detaching; invalidating makes the
	    // activity rebuild its options menu.
	    if (getActivity() != null) { 
	    	getActivity().invalidateOptionsMenu();
	    }
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.navigation_frag;
	}
	
	/**
	 * The constraint is ignored and the whole menu is rebuilt; the order of the add calls is the
	 * order of the menu.
	 */
	@Override
	public final List<NavigationItem> filterItems(CharSequence constraint) {
	
		menuItems.clear();
		
		/// initialize menu items
		
		HomeItem home = null;
		EventsItem events = null;
		HamburgerLabels hl = null;
		
		QueryParams params = new QueryParams();
		List<AppInfo> myApps = appInfoManager.query2(params);
		hl = new HamburgerLabels(getConference().getConfig().getHamburgerLabels());
		
		
		// The hidden apps entry and the events item appear only when more than one app record
		// exists; with one stored app neither is added.
		if (myApps.size() > 1){
			NavigationItem apps = new NavigationItem(getLabel(42));
			apps.hide();
			menuItems.add(apps);
			
			events = new EventsItem(labels.getField(37));
			menuItems.add(events);
		}
		
		NavigationItem account = new NavigationItem(getLabel(43));
		account.hide();
		menuItems.add(account);
		
		// The FAQ item is added only when the FAQ text has content, and it receives that text.
		if (StringUtils.hasText(getConference().getConfig().getFaq())) {
			FaqItem faq = new FaqItem(hl.getField(4), getConference().getConfig().getFaq());
			menuItems.add(faq);
		}
		
		if (getConference().getConfig().hasPresentations()){
			MyScheduleSearchItem presentation = new MyScheduleSearchItem(labels.getField(38));
			menuItems.add(presentation);
		}	
		
		if (getConference().getConfig().hasAppUsers()){
			ScheduleItem personal = new ScheduleItem(labels.getField(39));
			menuItems.add(personal);
		}
		
		// Unlike the gated items around it, the notes summary, home, event update and search items
		// are always added.
		NotesSummaryItem notesSummary = new NotesSummaryItem(hl.getField(5), getConference().getAccount());
		menuItems.add(notesSummary);
		
		if (getConference().getConfig().hasAppUsers()){
			NotesItem notes = new NotesItem(hl.getField(1));
			menuItems.add(notes);
		}
		
		home = new HomeItem(hl.getField(0));
		menuItems.add(home);

		EventUpdateItem eventUpdate = new EventUpdateItem(hl.getField(2), getConference());
		menuItems.add(eventUpdate);
		
		
		account = new NavigationItem(getLabel(44));
		account.hide();
		menuItems.add(account);

		// Settings is shown if the secondary menu has a button with action 61, or failing that,
		// the home screen grid has a widget with action 19; a match in the menu skips the grid
		// query.
		boolean hasSettings = false;
		
		SecondaryMenuJson smj = MenuJsonParser.parseMenu(getConference().getConfig().getMenusJson());
		if (smj != null) {
			for (Object sb : smj.getHsMenuBtns()) {
				// settings action is 61
				if ("61".equals(((SecondaryMenuButton) sb).getAction()+"")) {
					hasSettings = true;
					break;
				}
			} 
		}
		// Also reached when parseMenu returns null, so the grid decides alone.
		if (!hasSettings) {
			// fall back to the home screen grid
			HomeScreenGridRepository hsgm = new HomeScreenGridRepository(getActivity().getApplicationContext());
			QueryParams paramsGrid = new QueryParams();
			paramsGrid.addEquals("appEventID", getConference().getEventId());
			HomeScreenGrid grid = (HomeScreenGrid) hsgm.queryFirst(paramsGrid);
			// The repository serves this single query and is closed right after it.
			hsgm.close();
			if (grid != null) {
				for (HomeScreenWidget widget : grid.getWidgetsCollection()) {
					if (widget.getAction() == 19) {
						hasSettings = true;
						break;
					}
				}
			}
		}
		if (hasSettings) {
			SettingsItem settings = new SettingsItem(getLabel(40));
			menuItems.add(settings);	
		}
		
		SearchItem search = new SearchItem(labels.getField(41));
		menuItems.add(search);
				
		if (getConference().getConfig().hasPresentations()) {
			menuItems.add(new EducationItem(getConference().getConfig().getLabelEducationSection(), config));
		}
		
		if (getConference().getConfig().hasPosters()){
			menuItems.add(new BrowsePostersMenuItem(getLabel(12), getConference().getConfig()));
		}
			
		// Presenters appear if any one of these four flags is set.
		if (getConference().getConfig().showSpeakerBios() ||	getConference().getConfig().hasPosters() 
				|| getConference().getConfig().hasAttendees() || getConference().getConfig().hasAppUsers()){
			menuItems.add(new PresentersMenuItem(getLabel(0), config));
		}

		if (getConference().getConfig().hasExhibitors()) {
			// With noExHub set, the exhibitors label leads to a HelpItem instead of an
			// ExhibitorsItem.
			if (getConference().getConfig().noExHub()) {
				menuItems.add(new HelpItem(getLabel(10)));	
			} else {
				menuItems.add(new ExhibitorsItem(getLabel(10), config));
			}
		} 
		
		return menuItems;
	}
	
	/**
	 * Requires labels to have been set in onCreate.
	 */
	private String getLabel(int i) {
		return labels.getField(i);
	}
	
	/**
	 * A new adapter is created on each call; the cast requires an ArrayList, which filterItems
	 * returns.
	 */
	@Override
	public final void setItems(List list) {

		adapter = new NavigationAdapter(getActivity(), (ArrayList) list);
		ExpandableListView lv = (ExpandableListView) findViewById2(android.R.id.list);
			lv.setAdapter(adapter);
			lv.setOnChildClickListener(new NavigationChildClickListener(this));
			lv.setOnGroupClickListener(new NavigationGroupClickListener(this));
	}
	
	
	/**
	 * Empty; clicks arrive through the group and child listeners set in setItems.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		//overridden
	}
	
	@Override
	public final String getFragmentTitle() {
		return FragmentType.NAVIGATION_FRAG.getName();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		if (getActivity() != null) {
			if (menu != null) {
				// Clearing first keeps items from other fragments out of this menu; nothing is
				// inflated while detached.
				menu.clear();
			}
			inflater.inflate(R.menu.navigation, menu);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every branch pops the back stack; only home and settings report the event as handled, so
		// other ids return false for other handlers.
		switch (item.getItemId()) {
		
			case R.id.home:	

				Navigator.openHome(getActivity());	

				getBaseAdapter();
				
				return true;
				
			case R.id.settings:	

				Navigator.openSettings(getActivity(), 0);
				
				getBaseAdapter();
				
				return true;
				
			default:
				
				getBaseAdapter();
				
				return false;
		}
	}
}
