/*
 * Shows one poster image full-screen, with a notes tab, a bookmark marker, sharing options and an
 * optional audio toggle. The poster arrives serialized in the intent. It is refreshed from the
 * database on every resume and written back on every pause, and note edits are queued there as
 * sync records. Audio is controlled only through event-bus posts: PosterUpdateEvent when starting
 * and PosterLoadEvent when stopping. The screen reacts to PosterSelectEvent and
 * PosterBookmarkEvent by running runnables on the UI thread. The selected tab and the audio flags
 * survive recreation through the saved instance state.
 */
package com.velnevio.mydefaultpname.posters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.posters.events.PosterBookmarkEvent;
import com.velnevio.mydefaultpname.posters.events.PosterLoadEvent;
import com.velnevio.mydefaultpname.posters.events.PosterSelectEvent;
import com.velnevio.mydefaultpname.posters.events.PosterUpdateEvent;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.ShareUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.WebViewUtils;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;

/**
 * Displays an individual poster.
 */
public class PosterShowActivity extends BaseActivity { 	
	
	// switch between poster and notes
	private static int STATE_POSTER = 1;
	/**
	 * State codes saved under TOOL_STATE_KEY so that a recreated screen reopens the same tab.
	 */
	private static int STATE_NOTES = 2;
	private static String TOOL_STATE_KEY = "toolState";
	/**
	 * Starts on the poster tab and is changed only by showPosterTab and gotoNotes.
	 */
	private int currentState = STATE_POSTER;
	
    // the poster
    PosterData poster = null;
    TextView titleView = null;    
    Dao<PosterData, String> posterDao = null;
    /**
     * Cleared on each resume and set in onPause when the notes differ from the loaded text; when
     * set, a full poster sync record is also queued.
     */
    boolean notesChanged = false;
    
    // image view
    private WebView webView = null;
    ImageView bookmarkIcon = null;
    
    // top buttons
    private ImageView bookmarkToggle = null;
    protected PopupWindow sharePopup = null;
    protected LinearLayout sharePopupLayout = null;
    protected ImageView shareButton = null;
    RelativeLayout dismisserLayout = null;

    // notes and the poster/notes tabs
    private EditText notesEditText = null;    
    TextView navigateText = null;
    TextView notesTab = null;
    
    /**
     * Notes as loaded in onCreate, with null stored as "", so the equals check in onPause always
     * has a non-null receiver.
     */
    String originalNotes = null;
    
    /** Audio pause/play button images and state */
    Bitmap pauseBitmap = null;
    private Bitmap playBitmap = null;
    ImageView audioToggle = null;
    boolean audioLoaded = false;
    /**
     * Read on resume to pick the pause or play image, and in toggleAudio to choose between
     * stopping and starting; it is restored from the saved state and cleared when audio is
     * stopped.
     */
    boolean audioPlaying = false;
    
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.poster_show_new);		
        
	    // The intent must carry the poster under "posterData", because every later step
	    // dereferences it.
	    poster = (PosterData) getIntent().getSerializableExtra("posterData");
	    
	    posterDao = database.getTableDao(PosterData.class);
	    
	    //generate the shortened URL for email sharing
	  	if(!getConfigInfo().supressSharing()) {
		  	BitlyData bit = new BitlyData();
	    	bit.setDataId(poster.getPosterID());
	    	bit.setDataType("PosterData");
	    	bit.setAppEventID(this.getAppInfo().getEventID());
	    			
	    	String nonUrlEncodedUrl = NetworkUtils.buildShareUrl(
		    		this.getAccountDetails().getAccountID(), this.getAccountDetails().getAccountEventID(),
		    		this.getAccountDetails().getAccountClientID(), "", "", "", poster.getPosterID());
	    	
	    	Navigator.shareLink(getApplicationContext(), bit, nonUrlEncodedUrl	);
        }
	  	
		// Slide/View
	    webView = (WebView) findViewById(R.id.poster);
		
	    webView.getSettings().setAllowFileAccess(true);
	    webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
	     webView.getSettings().setLoadWithOverviewMode(true);

		
		bookmarkIcon = (ImageView) findViewById(R.id.bookmark);		
	    
	    bookmarkToggle = (ImageView) findViewById(R.id.bookmark_toggle);
	    dismisserLayout = (RelativeLayout) findViewById(R.id.dismisser);
	    shareButton = (ImageView) findViewById(R.id.slide_share);
	    
	    bookmarkToggle.setOnClickListener( bookmarkClickListener );	     
	    
	    
	    // toggle to view
	    navigateText = (TextView) findViewById(R.id.navigate_txt);
	    notesTab = (TextView) findViewById(R.id.notes);
	    
	    //notes
	    notesEditText = (EditText) findViewById(R.id.poster_notes);
	    notesEditText.setText("");

		originalNotes = (poster.getNotes() == null) ? "" : poster.getNotes(); 	    
	    
		if (poster.getNotes() != null) {
	    	// Clearing and then appending leaves the cursor after the existing notes.
	    	notesEditText.append(poster.getNotes());
	    }
	    
	    //Add the audio button if available
	    audioToggle = (ImageView) findViewById(R.id.audio_toggle);
	    // The play and pause images are decoded only for posters with audio, and the toggle button
	    // is shown only for those posters.
	    if (poster.hasAudio()) {	    	
	    	pauseBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.audiopause);
	    	playBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.audioplay);	    	
			  	    	
			audioToggle.setVisibility(View.VISIBLE);
	    }
	    
	    //default to showing the poster
	    this.showPosterTab();    	   	   
	    	
	   	// A non-null bundle means the screen is being recreated, so playback is not restarted;
	   	// only a fresh launch of an audio poster starts playing.
	   	if (icicle != null) {
	   		if (icicle.getInt(TOOL_STATE_KEY) == STATE_NOTES) {
	   			gotoNotes(null);	
	   		}
	   				   		
	   		audioPlaying = icicle.getBoolean("audioIsPlayingState", false);
	   		audioLoaded  = icicle.getBoolean("audioLoadState", false);
	   				     		
	   	}
	   	else {
	   		//play audio poster
	   		if (poster.hasAudio()){
	   			playAudio();	   		
	   		}		   				     
	  	 }
	    
		
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Refreshing picks up changes stored while the screen was away before the bookmark marker
		// is redrawn; on failure the current copy is kept and the error is only logged.
		try { posterDao.refresh(poster); } 
		catch (SQLException e1) { e1.printStackTrace(); }
		
		notesChanged = false;
		
		// Wraps the cached image file, chosen for the account's poster quality, in a page at 100%
		// width so the poster is scaled to the view width.
		String webData = "<html><head></head><body>" + "<img " + "width=\"100%\"" + " src=\"" + "file://" + ImageFileCache.getCachedFile(poster.getFilenameURL(
				this.getAccountDetails(), null, null, this.getAccountDetails().getPosterQuality(), false)).getAbsolutePath() + "\" "+ ">" + "</body></html>";
		
		WebViewUtils.loadHtmlWithFontSize(webView, webData, 24);
		
    	if(StringUtils.isYes(poster.getBookmarked())){
    		// INVISIBLE rather than GONE keeps the marker's space in the layout, so toggling it
    		// does not shift other views.
    		bookmarkIcon.setVisibility(View.VISIBLE);
    	}
    	else { bookmarkIcon.setVisibility(View.INVISIBLE); }			
		
    	
    	if (poster.hasAudio()) {		
			if (audioPlaying) {				
	    		audioToggle.setImageBitmap(pauseBitmap);
			}
			else {
				audioToggle.setImageBitmap(playBitmap);
			}	    	    		
		}		
		
	}

	@Override
	protected void onPause() {

		// Notes are copied from the editor before the comparison, so the poster saved below always
		// carries the current text.
		poster.setNotes(notesEditText.getText().toString());
		SyncDataDao sDao = new SyncDataDao(this, getConference());
		
		// Only edited notes are sent: a "PosterNotesData" record is queued and a sync is started
		// for it, and the flag set here also adds a full "PosterData" record.
		if (!originalNotes.equals(poster.getNotes())) {

			//save the note to the db
			poster.setNotes(notesEditText.getText().toString());
			notesChanged = true;
			
			///post notes to the DB
			SyncData data = new SyncData();
			
			data.setDataId(poster.getPosterID());
			data.setDataType("PosterNotesData");
			data.setPostData(poster.getSyncPostNotesData(getAccountDetails()));				
			sDao.addData(data);
			
			Navigator.startSync(getApplicationContext(), data);			
			
		}		
		
		if (notesChanged) {
			SyncData data = new SyncData();
			
			data.setDataId(poster.getPosterID());
			data.setDataType("PosterData");
			data.setPostData(poster.getSyncPostData(getAccountDetails()));				
			sDao.addData(data);
		}
		
		// A conference sync is requested on every pause, whether or not anything changed.
		Navigator.syncConference(getApplicationContext(), getConference());
		sDao.close();
			
		// Saves the poster, notes included, after the sync records are queued; a SQL failure is
		// only logged.
		try { posterDao.update(poster); } 
		catch (SQLException e) { e.printStackTrace(); }		
		
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
		
		// The stop event is posted only when the activity is finishing, not when it is paused for
		// rotation or covered by another screen.
		if (isFinishing()) {
			 //when activity exits, set 'stop music'
			if (poster.hasAudio()) {
				EventBus.getDefault().post(new PosterLoadEvent());
			}
		}
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the images held by the two bookmark views once the screen is destroyed.
		NetworkUtils.releaseImage((ImageView) findViewById(R.id.bookmark)); 
		NetworkUtils.releaseImage((ImageView) findViewById(R.id.bookmark_toggle)); 
	}
	
	public void onEvent(PosterSelectEvent event) {
		// Event-bus callbacks can arrive off the main thread, so the view work is posted to the UI
		// thread.
		runOnUiThread(new PosterImageRunnable(this));
	}
	
	// Needed to show correct state on screen rotate and resume
	@Override
	public void onSaveInstanceState(Bundle toSave) {
		// These keys are read back in onCreate; the tab state decides whether gotoNotes runs
		// there.
		toSave.putInt(TOOL_STATE_KEY, currentState);
		toSave.putBoolean("audioLoadState", audioLoaded);
		toSave.putBoolean("audioIsPlayingState", audioPlaying);
		super.onSaveInstanceState(toSave);
	}
	
	/** SLIDE SHOW TOOL BAR METHODS **/
	
	private void showPosterTab() {		
		// Marks the poster tab selected and the notes tab unselected; editor visibility is left to
		// the callers.
		currentState = STATE_POSTER;
		notesTab.setBackgroundResource(R.drawable.action_bar_footer_unselected);		
		notesTab.setTextColor(this.getResources().getColor(R.color.ios_actionbar_button));
		
		navigateText.setBackgroundResource(R.drawable.action_bar_footer_selected);
		navigateText.setTextColor(this.getResources().getColor(R.color.actionbar_background));				
	}
	
	public void gotoNav(View v) {	
		this.showPosterTab();
		// Click handler for the poster tab; it also hides the notes editor.
		notesEditText.setVisibility(View.GONE);
	}
	
	/** 
	 * Shows the share popup (email or save the poster, email notes).
	 */
	public void showSlideShare(View v) {
		// The popup is built once and reused, and later calls only show it again below the share
		// button.
		if (sharePopup == null) {
			sharePopupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.list_email_popup, null);
			sharePopup = new PopupWindow(sharePopupLayout);	
			sharePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			sharePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);										
		}
			
		sharePopup.showAsDropDown(shareButton);
		// The dismisser layer is shown and brought to the front along with the popup; dismiss
		// hides both.
		dismisserLayout.setVisibility(View.VISIBLE);		
		dismisserLayout.bringToFront();
	}		
	
	public void emailJpeg(View v) {
		dismiss(null);
		
		// Attaches the cached poster image for the account's poster quality, with the poster title
		// plus ".jpg" as the file name.
		ShareUtils.emailJpeg(this, poster.getPosterTitle(), null, null, 
				ImageFileCache.getCachedFile(poster.getFilenameURL(this.getAccountDetails(), null, null, this.getAccountDetails().getPosterQuality(), false)).getAbsolutePath(),
				poster.getPosterTitle() + ".jpg"); 		
	}

	
	public void saveSlide(View v) {
		dismiss(null);
		
		try {
			// Any exception from decoding or inserting the image shows the unavailable message and
			// returns before the success toast.
			Bitmap bitmap = BitmapFactory.decodeFile(
					ImageFileCache.getCachedFile(poster.getFilenameURL(this.getAccountDetails(), null, null,
							this.getAccountDetails().getPosterQuality(),
							false)).getAbsolutePath());
			
			MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, poster.getPosterTitle(), "");
		} catch (Exception e){
			Toast toast = Toast.makeText(this, this.getString(R.string.save_slide_unavailable), Toast.LENGTH_LONG);
			toast.show();			
			return;
		}
		
		Toast toast = Toast.makeText(this, "Poster saved", Toast.LENGTH_LONG);
		toast.show();		
	}	
	
	
	public void emailNotes(View v) {
				
		dismiss(null);
		
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Notes from " + this.getTitle());
		
		// The shared body is the title, followed on a new line by the notes when there are any.
		String notes = poster.getPosterTitle();
		if (poster.getNotes() != null) {
		    notes = notes + "\n" + poster.getNotes();
		}
					
        ShareUtils.shareText(this, poster.getPosterTitle(), notes, null);
	}
	 
	public void dismiss(View v) {
		if(sharePopup != null) { sharePopup.dismiss(); }
		dismisserLayout.setVisibility(View.GONE);		
	}
	
	
	// display keyboard and bring the Notes input to screen	
	public void gotoNotes(View v) {
		// Also called from onCreate, with a null view, to restore a saved notes tab.
		currentState = STATE_NOTES;
		
		navigateText.setBackgroundResource(R.drawable.action_bar_footer_unselected);			
		navigateText.setTextColor(this.getResources().getColor(R.color.ios_actionbar_button));
	
		//highlight tool selected
		notesTab.setBackgroundResource(R.drawable.action_bar_footer_selected);		
		notesTab.setTextColor(this.getResources().getColor(R.color.actionbar_background));			
		    
		notesEditText.setVisibility(View.VISIBLE);	    
	
		//only trigger keyboard if there is no hardware keyboard
		boolean noHardware = (EventScribeApplication.getInstance().getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS );
		
		//show the keyboard
		if ( noHardware ) {
			
		    InputMethodManager mgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
	
			mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);   
			
			// The soft keyboard is forced to stay visible only if the editor actually took focus.
			if (notesEditText.requestFocus()) {
			    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
		}   		
	}		
	
	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(14,
				getConference());
	}

	//audio (start & stop) play listener
	public void toggleAudio(View v){
		
		 // Stopping shows the play image and posts the stop event; starting goes through
		 // playAudio, which shows the pause image and posts the start event.
		 if (audioPlaying) {			 
			 audioToggle.setImageBitmap(playBitmap);
		 	 EventBus.getDefault().post(new PosterLoadEvent());
		 	 
		 	audioPlaying = false;
		 }
		 else { playAudio(); } 		 	
	}

	public void onEvent(PosterBookmarkEvent event) {
		// A bookmark event, such as the one posted when playback becomes ready, refreshes the
		// screen on the UI thread.
		runOnUiThread(new PosterRefreshRunnable(this));
	}
	
	private void playAudio() {
		audioToggle.setImageBitmap(pauseBitmap);
		EventBus.getDefault().post(new PosterUpdateEvent());
	}
	
	/**
	 * Set as a field initializer, so the listener already exists when onCreate attaches it to the
	 * bookmark toggle.
	 */
	private View.OnClickListener bookmarkClickListener = new BookmarkClickListener(this);	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		int id = item.getItemId();

		if (id == R.id.share) {
			// The share item shares the poster through a shareable built with the config's
			// suppress-share-URL setting; every other item is passed to the base class.
			PosterShareable shareable =
					new PosterShareable(poster, this.getConfigInfo().suppressShareUrl());
			Navigator.share(this, shareable);
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}
}
