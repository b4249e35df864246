/*
 * Abstract list fragment that adds an optional bookmark filter toggle, an optional search box,
 * background filtering, saved scroll state and an optional section side index. Text changes and
 * bookmark toggles both call filter, which cancels any live FilterTask and starts a new one with
 * the current text. Subclasses decide which features are active and supply items through setItems
 * and filterItems. The side index listeners store touch coordinates in static fields that
 * scrollToSection reads.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.adapters.SectionAdapter;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.ui.ViewSizeUtils;

import java.util.List;

public abstract class ESFragmentList extends ESFragment implements AdapterView.OnItemClickListener {
	private static String SAVED_LIST_STATE_KEY = "savedListState";
	
	private ListView listView;
	protected final ListView getListView() {
		// Found lazily. This fragment becomes the item click listener only if none is set, so a
		// listener set by a subclass is kept.
		if(listView==null) {
			listView = ((ListView) findViewById2(android.R.id.list));
		}
		if(listView!=null && listView.getOnItemClickListener()==null) {
			listView.setOnItemClickListener(this);
		}
		return listView;
	}
	
	private ListAdapter getBaseAdapter() {
		ListAdapter adapter = getListView().getAdapter();
		// Header or footer views wrap the adapter. Unwrapping returns the subclass adapter, which
		// the side index casts to SectionIndexer.
		if (adapter instanceof HeaderViewListAdapter) {
			return ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		} else {
			return adapter;
		}
	}
	
	private EditText searchBox = null;
	protected boolean bookmarkFilterOn = false;
	protected ImageView bookmarkFilterView = null;
	
	protected CharSequence filterText = null;
	
	private FilterTask filterTask = null;
	/**
	 * Captured in onPause and restored from the bundle in onActivityCreated. clearListState resets
	 * it to null.
	 */
	Parcelable savedListState = null;

	
	@Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}

	@Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// The filter starts off on every view creation, showing the same image that
		// toggleBookmarkFilter uses for the off state.
		if (hasBookmarkFilter()) {
			if (bookmarkFilterView == null) {
				bookmarkFilterView = (ImageView) findViewById2(R.id.bookmark_filter);
			}
			bookmarkFilterView.setVisibility(View.VISIBLE);
			bookmarkFilterOn = false;
			imageLoader.displayImage(bookmarkFilterView, "drawable://2130837711");
			bookmarkFilterView.setOnClickListener(new BookmarkClickListener(this));
		} else {
			if (bookmarkFilterView == null) {
				bookmarkFilterView = (ImageView) findViewById2(R.id.bookmark_filter);
			}
			// The layout may lack R.id.bookmark_filter when the feature is off.
			if (bookmarkFilterView != null) {
				bookmarkFilterView.setVisibility(View.INVISIBLE);
			}
		}
		if (isSideIndexEnabled()) {
			// The detector is used by SideIndexTouchListener. When this feature is on, the layout
			// must contain R.id.sideIndex.
			gestureDetector = new GestureDetector(getActivity(), new SideIndexGestureListener(this));
			View sideIndex = findViewById2(R.id.sideIndex);
			sideIndex.setOnTouchListener(new SideIndexTouchListener(this));
		}
		return rootView;
    }

	@Override public void onResume() {
		super.onResume();
		// Refilters on every resume with the last search text, so the list reflects data changed
		// while paused.
		filter(filterText);
		if (hasSearchBox()) {
			searchBox = (EditText) findViewById2(R.id.search_box);
			searchBox.addTextChangedListener(searchWatcher);
		} else {
			searchBox = (EditText) findViewById2(R.id.search_box);
			// Without a search box, INVISIBLE keeps the box's space when a bookmark filter is
			// present, and GONE removes it otherwise.
			if (searchBox != null && hasBookmarkFilter()) {
				searchBox.setVisibility(View.INVISIBLE);
			} else if (searchBox != null) {
				searchBox.setVisibility(View.GONE);
			}
		}

	}
	
	@Override public void onPause() {
		super.onPause();
		savedListState = getListView().onSaveInstanceState();
	}
	
	@Override
    public void onDestroy() {
    	super.onDestroy();
    	if (this.filterTask != null) {
    		// cancel(true) may interrupt the task's background thread.
    		this.filterTask.cancel(true);
    	}
    	this.filterTask = null;
    }

	@Override public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
		if(getListView()!=null) {
			outState.putParcelable(SAVED_LIST_STATE_KEY, getListView().onSaveInstanceState());
		}
	}

	@Override public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Keeps the list scroll state saved in onSaveInstanceState so it can be restored after
		// re-creation.
		if(savedInstanceState!=null && savedInstanceState.getParcelable(SAVED_LIST_STATE_KEY)!=null) {
			this.savedListState = savedInstanceState.getParcelable(SAVED_LIST_STATE_KEY);
		}
		if (hasSearchBox()) {
			searchBox = (EditText) findViewById2(R.id.search_box);
			searchBox.addTextChangedListener(searchWatcher);
		} else {
			searchBox = (EditText) findViewById2(R.id.search_box);
			if (searchBox != null && hasBookmarkFilter()) {
				searchBox.setVisibility(View.INVISIBLE);
			} else if (searchBox != null) {
				searchBox.setVisibility(View.GONE);
			}
		}
	}
	
    /**
     * Always returns null, after discarding the stored scroll state.
     */
    static Parcelable clearListState(final ESFragmentList list) {
    	list.savedListState = null;
    	return null;
    }
	
	/*---------------------- ListView ----------------------*/
	
	public abstract void setItems(final List items);
	
	/*---------------------- Bookmark Filter ---------------------*/
	protected void toggleBookmarkFilter(final View view) {
		// Flips the flag and its icon, then refilters with the current text so the bookmark state
		// takes effect at once.
		if(!bookmarkFilterOn) {
			imageLoader.displayImage(bookmarkFilterView, "drawable://2130837712");
			bookmarkFilterOn = true;
		} else {
			imageLoader.displayImage(bookmarkFilterView, "drawable://2130837711");
			bookmarkFilterOn = false;
		}
    	this.filter(filterText);       
	}
	
	public abstract boolean hasBookmarkFilter();
	
	public abstract boolean hasSearchBox();
	/*---------------------- Search ---------------------*/
	private TextWatcher searchWatcher = new SearchTextWatcher(this);
	/*---------------------- FILTER ---------------------*/
	
    public final void filter(final CharSequence filterBy) {
		// Only a task that is still live is cancelled, and a new task is always started, so the
		// latest call wins.
		if(filterTask == null || filterTask.isCancelled()) {
		} else {
			this.filterTask.cancel(true);
		}
	    this.filterTask = new FilterTask(this);
	    this.filterTask.execute(filterBy);
	}
    
    public abstract List filterItems(final CharSequence filterBy);
	
    /*---------------------- Side Index ---------------------*/
    private int sideIndexHeight;
    private int sectionCount;
    
    View sideIndexHolder = null;
    GestureDetector gestureDetector;
    
    /**
     * Defaults to off. Subclasses override this to have onCreateView wire up the side index.
     */
    protected boolean isSideIndexEnabled() {
    	return false;
    }
    
    /**
     * volatile, so a true written by markSectionsDirty on one thread is seen by readers on other
     * threads.
     */
    volatile boolean sectionsDirty = false;
    protected final void markSectionsDirty() {
    	this.sectionsDirty = true;
    }
    
    // Empties the side index and collapses its holder to zero width.
    static void hideSideIndex(final ESFragmentList list) {
    	((LinearLayout) list.findViewById2(R.id.sideIndex)).removeAllViews();
    	// Looked up lazily and cached for buildSideIndex.
    	if (list.sideIndexHolder == null) {
    		list.sideIndexHolder = list.findViewById2(R.id.sideIndexHolder);
    	}
    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) list.sideIndexHolder.getLayoutParams();
    	params.width = 0;
    	list.sideIndexHolder.setLayoutParams(params);
    }
    
	public final void buildSideIndex() {
		// The adapter must implement both SectionIndexer and SectionAdapter, and its sections must
		// be a String[]. sideIndexHolder must be set before this runs.
		LinearLayout sideIndex = ((LinearLayout) findViewById2(R.id.sideIndex));
		sideIndex.removeAllViews();
		SectionIndexer baseAdapter = (SectionIndexer)getBaseAdapter();
		String[] indexes = (String[]) baseAdapter.getSections();
		sectionCount = indexes.length;
		if(sectionCount > 0) {
			double elementCols;
			double sideIndexHeight = sideIndexHolder.getHeight();
			double sizerHeight = findViewById2(R.id.tvSizerHeight).getHeight();
			// This is how many sizer-height rows fit in the holder. Example: a 600 px holder and a
			// 30 px sizer give 20 rows; 40 sections then give a step of 2, so labels 1, 3, 5 … 39
			// are shown. With 10 sections the step of 0.5 is raised to 1, so all sections are
			// shown.
			double elementsCnt = sideIndexHeight / sizerHeight;
			elementCols = sectionCount / elementsCnt; // How many "sections" per row?
			if (elementCols < 1) elementCols = 1;
			TextView tmpTV;
			// A double step allows fractional skips. A step of 1.5 gives i = 1, 2.5, 4, 5.5, which
			// picks sections 1, 2, 4 and 5.
			for (double i = 1; i <= sectionCount; i += elementCols) {
				String tmpIndex = indexes[((int) i) - 1];
				tmpTV = new TextView(getActivity());
				tmpTV.setText(tmpIndex);
				tmpTV.setGravity(Gravity.CENTER);
				tmpTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.standard_text_small));
				tmpTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
				tmpTV.setTextColor(getResources().getColor(R.color.white));
				sideIndex.addView(tmpTV);
			}
			this.sideIndexHeight = sideIndex.getHeight();
			sideIndex.setOnTouchListener(new SideIndexScrollListener(this));
			View tvWidth = findViewById2(R.id.tvSizerWidth);
			tvWidth.measure(0, 0);
			// The holder width is the longest section label times one sizer character's width,
			// plus 10 dp. For example, 3 characters at 12 px give 36 px plus the padding.
			ViewSizeUtils.setWidth(sideIndexHolder, ((SectionAdapter)getBaseAdapter()).getMaxSectionLength() * tvWidth.getMeasuredWidth() + DeviceUtils.dpToPx(10.0f));
		}
	}

	/**
	 * Static, so these are shared by every list instance. SideIndexScrollListener writes them just
	 * before calling scrollToSection.
	 */
	static float touchX, touchY;

	public final void scrollToSection() {
		sideIndexHeight = ((LinearLayout) findViewById2(R.id.sideIndex)).getHeight();
		// Example: a 500 px index with 25 sections gives 20 px per section, so touchY 130 selects
		// section 6. The bounds check below ignores touches past the last section.
		double pixelsPerSection = ((double)sideIndexHeight / (double)sectionCount); // index h / # of indexes
		int currentSection = (int)(touchY / pixelsPerSection);
		SectionIndexer sectionIndexer = (SectionIndexer)getBaseAdapter();
		if(currentSection < sectionIndexer.getSections().length) {
			int position = sectionIndexer.getPositionForSection(currentSection);
			getListView().setSelection(position);
		}
	}
}
