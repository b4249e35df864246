/*
 * Content-manager screen that lists the downloaded presentations and posters of one conference,
 * grouped under expandable headers whose titles show the total size on disk. onCreate resolves the
 * conference and creates a DAO and header group for each content type the config enables.
 * filterItems then queries each DAO, keeps only entries with downloaded files of nonzero size,
 * sums their bytes into the header title, and fills rows and rowChildren. displayResults builds
 * the expandable adapter from those two fields rather than from its argument.
 */
package com.velnevio.mydefaultpname.managecontent;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.lists.ListGroup;
import com.velnevio.mydefaultpname.listeners.SwipeDetector;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presentations.PresentationDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchContentActivity extends SearchListActivity {
    /**
     * Header groups that have at least one kept child, in display order; rebuilt by every
     * filterItems call.
     */
    List<ListGroup> rows;
    /**
     * Maps each header in rows to its kept PresentationData or PosterData entries.
     */
    HashMap<ListGroup, List> rowChildren;
    ArrayAdapter adapter = null;
	private PresentationDao presentationRepo = null;
	private PosterDao posterRepo = null;
	
	String presentationTitleFormat = "Presentations %s";
	String posterTitleFormat = null;
	ListGroup presentationRow = null;
	ListGroup posterRow = null;
	long presentationBytes = 0L;
	long posterBytes = 0L;
	
	Conference conference = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The conference is resolved before super.onCreate runs, and onDestroy and filterItems use
		// it without a null check.
		conference = Conference.getConference(this.getIntent().getStringExtra("eventIdExtra"));
		super.onCreate(savedInstanceState);
		
		StringRecord labels = new StringRecord(conference.getConfig().getLabels()); 
		// Label field 12 supplies the poster header text, and "%s" later takes the formatted byte
		// total.
		posterTitleFormat = labels.getField(12) + " %s";
		
		if (conference.getConfig().hasPresentations()) {
			presentationRepo = new PresentationDao(getApplicationContext(), conference);
			int flags = 0;
			if (conference.getConfig().hasPresentationNumbers()) {
				flags |= 2048;
			}
			flags |= 0x10000000 | 0x20000000 | 0x40000000;
			
			// The presentation group is built only when presentations are enabled, so
			// presentationRow and presentationRepo stay null otherwise.
			presentationRow = new ListGroup(1, presentationTitleFormat, R.layout.content_presentation_row, flags);
		}
		
		if (conference.getConfig().hasPosters()) {
			posterRepo = new PosterDao(getApplicationContext());
			int flags = 805339136;
			posterRow = new ListGroup(3, posterTitleFormat, R.layout.content_poster_row, flags);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// These checks match the ones in onCreate, so close is called only on DAOs that were
		// created.
		if (conference.getConfig().hasPresentations()) {
			presentationRepo.close();
		}
		if (conference.getConfig().hasPosters()) {
			posterRepo.close();
		}
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.manage_content_search;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected final CharSequence getTitleText() {
		return getString(R.string.content_manager);
	}
	
	
	/**
	 * Intentionally empty: clicks are handled by the child click listener set in displayResults.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	

	/* (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.activities.SearchListActivity#hasSearchBox()
	 */
	@Override
	public final boolean hasSearchBox() {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.activities.SearchListActivity#hasBookmarkFilter()
	 */
	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.activities.SearchListActivity#filterItems(java.lang.CharSequence)
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final List filterItems(CharSequence search) {
		// Holds the presentation list that was kept and the full poster query result, in that
		// order when both are enabled.
		List items = new ArrayList();
		this.rows = new ArrayList<ListGroup>();
		this.rowChildren = new HashMap<ListGroup, List>();
		// Stays true until some presentation or poster with downloaded files is kept.
		boolean empty = true;
		
		if (conference.getConfig().hasPresentations()) {
			
			QueryParams pParams = new QueryParams();
			pParams.addEquals("appEventID", conference.getEventId());
			
			List<PresentationData> downloads = presentationRepo.query2(pParams);
			List save = new ArrayList(downloads.size());
            for (int i = 0; i < downloads.size(); i++) {
            	Presentation presentation = new Presentation(downloads.get(i), conference);
            	// only add downloads if text or audio exists
            	if (presentation.hasDownloadedFiles(false) || presentation.hasDownloadedFiles(true)) {
            		// Size is computed only for presentations with downloaded text or audio, and
            		// those that come out at zero bytes are dropped.
            		presentation.calculateDownloadedFiles();
            		if (presentation.getFilesize() > 0) {
            			presentationBytes += presentation.getFilesize();
            			save.add(downloads.get(i));
            		}
            	}
            }
            items.add(save);
            
            // For example, 1536 kept bytes give a title such as "Presentations 1.5 kB"; the title
            // is set even when no presentation is kept.
            presentationRow.setTitle(String.format(presentationTitleFormat, Formatter.formatShortFileSize(this, presentationBytes)));
            
            // The header is listed only if it has children.
            if (save.size() > 0) {
            	empty = false;
	            this.rows.add(presentationRow);
				this.rowChildren.put(presentationRow, save);
            }
		}
		
		if (conference.getConfig().hasPosters()) {
			QueryParams params = new QueryParams();
			params.addEquals("appEventID", conference.getEventId());
			// Posters are ordered by their sorting title, ignoring case.
			params.orderBy("posterTitleSorting COLLATE NOCASE");
			// do posters
			List<PosterData> downloads = posterRepo.query2(params);
			items.add(downloads);
			List save = new ArrayList(downloads.size());
			String posterQuality = conference.getAccount().getPosterQuality();
            for (int i = 0; i < downloads.size(); i++) {
            	PosterData data = downloads.get(i);
            	// only add downloads if poster or audio exists
            	if (data.posterDownloaded(conference.getConfig(), posterQuality) || (data.hasAudio() && data.isMp3Downloaded())) {
            		data.calculateDownloadedFiles(conference.getConfig(), posterQuality);
            		if (data.getFilesize() > 0) {
                       // Cleared as soon as one poster with a nonzero size is kept.
                       empty = false;
            			posterBytes += data.getFilesize();
            			save.add(downloads.get(i));
            		}
            	}
            }
            posterRow.setTitle(String.format(posterTitleFormat, Formatter.formatShortFileSize(this, posterBytes)));
            
            if (save.size() > 0) {
                this.rows.add(posterRow);
	    		this.rowChildren.put(posterRow, save);
            }
		}
		
		// When nothing was kept in either group, a ClearContentRunnable is posted to the UI
		// thread.
		if (empty) {
			runOnUiThread(new ClearContentRunnable(this));
		}
		return items;
	}
	
	@Override
	public final void displayResults(List results) {
		// Uses the rows and rowChildren filled by filterItems, so filterItems must have run first.
		ContentExpandableAdapter adapter = new ContentExpandableAdapter(this, this.rows, this.rowChildren, 
				ImageLoaderFactory.getImageLoader(0), conference, new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().build());
        
		((ExpandableListView) getListView()).setAdapter(adapter);
		// The same detector is both the list's touch listener and an argument to the child click
		// listener.
		SwipeDetector detector = new SwipeDetector();
		((ExpandableListView) getListView()).setOnTouchListener(detector);
		((ExpandableListView) getListView()).setOnChildClickListener(new ChildClickListener(this, detector, adapter));
		
	}
	
	@Override
	protected final void setupActionBar() {
		// do nothing for action bar
	} 

}
