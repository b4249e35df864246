package com.velnevio.mydefaultpname.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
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
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.adapters.SectionAdapter;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.ui.ViewSizeUtils;

import java.util.List;

/**
 *     The SearchListActivity class provides a searchable listview and
 *     side indexing.
 */
public abstract class SearchListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private EditText searchBox = null;
    protected boolean bookmarkFiltered = false;
    protected ImageView bookmarkFilterView = null;
    
    public CharSequence filterText = null;
    FilterTask filterTask = null;
    
    Parcelable savedListState = null;
    
    /** Side Index */
    private View sideIndexHolder = null;
    private TextWatcher filterWatcher = new FilterTextWatcher(this);
    private ListView listView;
    private int sideIndexHeight;

    // temporary object for analyzing swipe gestures.
    GestureDetector gestureDetector;
    // last touch position on the side index
    static float touchX, touchY;
    // counter to reference number of side index elements.
    private int sectionCount;
    // Boolean to toggle side index visibility and behavior
    private volatile boolean sideIndexEnabled = false;
    
    /**
     * Implement this method to get the conference search results.
     */
    public abstract List filterItems(CharSequence filter);
    
    /**
     * Implement this method to display the results of the search.
     */
    @SuppressWarnings("rawtypes")
	public abstract void displayResults(List items);
    
    /**
     * @return True if the list has a search box; false otherwise.
     */
    public abstract boolean hasSearchBox();
    
    /**
     * @return True if the list has the bookmark filter; false otherwise.
     */
    public abstract boolean hasBookmarkFilter();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        if (hasBookmarkFilter()) {
	        showBookmarkFilter();
        } else {
        	hideBookmarkFilter();
        }
        
        if (savedInstanceState != null) {
        	if (savedInstanceState.getParcelable("savedListState") != null) {
        		savedListState = savedInstanceState.getParcelable("savedListState");
        	}
        	if (savedInstanceState.getCharSequence("savedFilterTextState") != null) {
        		filterText = savedInstanceState.getCharSequence("savedFilterTextState");
        	}
        }
        
        
        // set the side index view only if we are enabling the side index behaviors.
        if (hasSideIndex()) {
	        sideIndexHolder = findViewById(R.id.sideIndexHolder);
        }
    }

    
    /**
     * Shows the bookmark filter image and populates the imageview.
     */
    protected final void showBookmarkFilter() {
        if (bookmarkFilterView == null) {
        	bookmarkFilterView = (ImageView) findViewById(R.id.bookmark_filter);
        }
        bookmarkFilterView.setVisibility(View.VISIBLE);
        bookmarkFiltered = false;
        imageLoader.displayImage(bookmarkFilterView, "drawable://2130837711");
    }

    /**
     * Hides the bookmark filter image.
     */
    protected final void hideBookmarkFilter() {
    	if (bookmarkFilterView == null) {
    		bookmarkFilterView = (ImageView) findViewById(R.id.bookmark_filter);
    	}
    	if (bookmarkFilterView != null) {
    		bookmarkFilterView.setVisibility(View.INVISIBLE);
    	}
    }
    
    /**
     * Returns the layout ID for the activity.
     * Default implementation assumes default_search xml is used for the layout.
     */
    protected int getLayoutId() {
    	return R.layout.default_search;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        runFilter(filterText);
        
        if (hasSearchBox() == true) {
	        searchBox = (EditText)findViewById(R.id.search_box);
	        searchBox.addTextChangedListener(filterWatcher);
        } else {
        	View searchHolder = findViewById(R.id.search_holder);
        	if (searchHolder != null && hasBookmarkFilter()) {
        		// hide the search holder, but not the bookmarks filter because we don't need them, but
        		// we still want a search holder on the page
        		searchHolder.setVisibility(View.INVISIBLE);
        	} else if (searchHolder != null) {
        		// if the searchHolder is showing, but it shouldn't be, hide it completely.
        		searchHolder.setVisibility(View.GONE);
        	}
        }
       
        // if we are enabling the side index behaviors, set the scroll and touch listeners on the side index.
        if (this.hasSideIndex() == true) {
        	gestureDetector = new GestureDetector(this, new SideIndexScrollListener(this));
        	findViewById(R.id.sideIndex).setOnTouchListener(new GestureTouchListener(this));
        } 
    }
       
    @Override
    protected void onPause() {
    	super.onPause();
        // Save the position in the list before pausing
        savedListState = getListView().onSaveInstanceState();
    }

    
    /**
     * Get the list view.
     *
     * @return The ListView for this activity.
     */
    protected final ListView getListView() {
    	if (listView == null) {
    		listView = (ListView)findViewById(android.R.id.list);
    	}
    	if (listView.getOnItemClickListener() == null) {
    		listView.setOnItemClickListener(this);
    	}
        return listView;
    }

    /**
     * Sets the ListAdapter for this activity.
     * @param adapter The ListAdapter.
     */
    protected final void setListAdapter(ListAdapter adapter) {
        getListView().setAdapter(adapter);
    }
    
    /**
     * @return The base adapter set on you activity. 
     */
    public final ListAdapter getBaseAdapter() {
        final ListAdapter adapter = getListView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            return ((HeaderViewListAdapter)adapter).getWrappedAdapter();
        } else {
            return adapter;
        }
    }
    
    /**
     * Bookmark filter click logic.
     * @param view The containing view.
     */
    public void toggleBookmarkFilter(View view) {
    	if (bookmarkFiltered == false) {
    		imageLoader.displayImage(bookmarkFilterView, "drawable://2130837712");
    		bookmarkFiltered = true;
    	} else {
    		imageLoader.displayImage(bookmarkFilterView, "drawable://2130837711");
    		bookmarkFiltered = false;
    	}
    	
    	runFilter(filterText);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	outState.putParcelable("savedListState", getListView().onSaveInstanceState());
    	outState.putCharSequence("savedFilterTextState", filterText);
    }
    
   
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	
        if (savedInstanceState != null) {
        	if (savedInstanceState.getParcelable("savedListState") != null) {
        		savedListState = savedInstanceState.getParcelable("savedListState");
        	}
        	if (savedInstanceState.getCharSequence("savedFilterTextState") != null) {
        		filterText = savedInstanceState.getCharSequence("savedFilterTextState");
        	}
        }
    }
    
    /**
     * Restarts the title and filters using the AsyncTask
     * @param filterText String representation of the filter text entered 
     */
    public final void runFilter(CharSequence filterText) {
        if (filterTask != null && 
        		(filterTask.isCancelled() == false)) {
        	filterTask.cancel(true);
        }
        filterTask = new FilterTask(this);
        filterTask.execute(new CharSequence[]{filterText});
    }
    

    /**
     * Displays the loading view.
     */
    protected void showLoading() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(android.R.id.list).setVisibility(View.GONE);
        if (this.hasSideIndex() == true) {
        	((LinearLayout)findViewById(R.id.sideIndex)).removeAllViews();
        	RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams)sideIndexHolder.getLayoutParams());
            params.width = 0;
        	sideIndexHolder.setLayoutParams(params);
        }
    }
    
    
    /**
     * Builds the side index from the adapter's sections when it is enabled,
     * then hides the loading view and shows the list.
     */
    protected void buildSideIndex() {
    	if (sideIndexEnabled) {
	    	LinearLayout sideIndexLayout = ((LinearLayout)findViewById(R.id.sideIndex));
	    	sideIndexLayout.removeAllViews();
	    	String[] sections = (String[]) ((SectionIndexer)(getBaseAdapter())).getSections();
	    	this.sectionCount = sections.length;
	    	if (this.sectionCount > 0) {
		    	View tvSizer = findViewById(R.id.tvSizerHeight);
		    	// custom sectionHeight to change the height
		    	double customSectionHeight;
		    	double countLeftOver = sectionCount / ((double)sideIndexHolder.getHeight()/(double)tvSizer.getHeight());
		    	if (countLeftOver < 1) {
		    		customSectionHeight = 1;
		    	} else {
		    		customSectionHeight = countLeftOver;
		    	}
		    	double test = 1.0;
		        while (test <= sectionCount) {
		    		String section = sections[(int)test - 1];
		    		
		            TextView tv = new TextView(this);
		            
		            tv.setText(section);
		            tv.setGravity(Gravity.CENTER);
		            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.standard_text_small));

		            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		            tv.setLayoutParams(params);
		            tv.setTextColor(getResources().getColor(R.color.white));

		            sideIndexLayout.addView(tv);
		            test += customSectionHeight;
		    	}
		        sideIndexHeight = sideIndexLayout.getHeight();
		        sideIndexLayout.setOnTouchListener(new SideIndexTouchListener(this));
		        
		        // size the side index holder to fit the section labels
		        View tvSize = findViewById(R.id.tvSizerWidth);
		        tvSize.measure(0, 0);
		        ViewSizeUtils.setWidth(sideIndexHolder, 
		        		tvSize.getMeasuredWidth()*((SectionAdapter)getBaseAdapter()).getMaxSectionLength()
		        		+ DeviceUtils.dpToPx(10));
		    	}
		}
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(android.R.id.list).setVisibility(View.VISIBLE);
    }
    
    /**
     * If the activity will have a side index, override this method.
     * @return True if the list has a side index. 
     */
    protected boolean hasSideIndex() {
    	return false;
    }

    /**
     * Use this method to control whether the side index behaviors are enabled as needed. For example, 
     * if there no items in a list or the list it too long for a proper side index.
     * If furtherControl is desired, override buildSideIndex() for additional control of the side index visibility.
     * @param sideIndexEnabled boolean indicating if a side index will be added.
     */
    protected final void setSideIndexEnabled(boolean sideIndexEnabled) {
    	this.sideIndexEnabled = sideIndexEnabled;
    }
    
    /**
     * updates the list view index when the side index is touched or scrolled.
     */
    public final void updateSideIndexSelection() {
        this.sideIndexHeight = ((LinearLayout) findViewById(R.id.sideIndex)).getHeight();
        double sectionHeight = (double)this.sideIndexHeight/(double)sectionCount;
        int indexedSectionNumber = (int)(touchY / sectionHeight);
        
        if (indexedSectionNumber < ((SectionIndexer)(getBaseAdapter())).getSections().length) {
        	getListView().setSelection( ((SectionIndexer)(getBaseAdapter())).getPositionForSection(indexedSectionNumber) );
        }
    }
    
    /**
     * Clears the current text in the search box.
     */
    protected final void clearFilter() {
    	if (searchBox != null) {
    		searchBox.setText(null);
    	}
    }
}
