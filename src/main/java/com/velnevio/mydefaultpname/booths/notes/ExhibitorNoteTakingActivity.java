/*
 * Lets the user edit a text note about one exhibitor booth, record a voice memo and play it back
 * in a dialog-style screen. onCreate loads or builds the note for the booth in the intent and
 * keeps it in a field that the save, play and record handlers and RecordPermissionCallback all
 * use. Saving queues the note for sync, stores it locally, posts an event and closes the screen.
 * The recorder and player sit in fields so onPause can release whichever one is active.
 */
package com.velnevio.mydefaultpname.booths.notes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.DeviceUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.UUID;

public class ExhibitorNoteTakingActivity	extends BaseActivity {

	BoothData booth = null;
	ExhibitorNotesRepository repository = null;
	
	ExhibitorNotesData notes = null;
	
	EditText notesField = null;
	
	/**
	 * Package-visible because RecordPermissionCallback creates, starts and stops it; null whenever
	 * nothing is recording.
	 */
	MediaRecorder recorder = null;
	private MediaPlayer player = null;
	
	TextView playButton = null;
	
    @Override
    protected final void setupActionBar() {
        // Don't create anything. A popup dialog doesn't need a toolbar.
    }
    
    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (DeviceUtils.hasHoneycomb()) {
			// Taps outside the popup must not close it; the call needs Honeycomb or later, hence
			// the version check.
			this.setFinishOnTouchOutside(false);
		}
		
		setContentView(R.layout.exhibitor_notetaking_popup);
		
		booth = (BoothData)getIntent().getSerializableExtra("boothExtra");
		repository = new ExhibitorNotesRepository(getApplicationContext(), getConference());
		
		notesField = ((EditText)findViewById(R.id.exNoteET));
		
		HashMap<String, String> args = new HashMap<String, String>();
		args.put("notesBoothID", booth.getBoothID());
		args.put("notesCompanyID", booth.getCompanyID());
		
		// On SQLException a new note is built from the booth instead, with a random UUID as ID and
		// the current account as owner, so the rest of the screen always has a note.
		try {
			notes = repository.findNote(args);
			notesField.setText("");
			notesField.append(notes.getNotesText());
		} catch (SQLException e) {
			notes = new ExhibitorNotesData();
			notes.setNotesCompanyID(booth.getCompanyID());
			notes.setNotesBoothID(booth.getBoothID());
			notes.setNotesText("");
			notes.setAppClientID(booth.getAppClientID());
			notes.setAppEventID(booth.getAppEventID());
			notes.setNotesEventID(booth.getAppEventID());
			notes.setNotesClientID(booth.getAppClientID());
			
			notes.setNotesID(UUID.randomUUID().toString());
			notes.setNotesAccountID(getAccountDetails().getAccountID());
		}
		
		playButton = (TextView)findViewById(R.id.playTV);
		
		// Hidden when there is neither a local recording nor a stored remote audio location.
		if (!notes.hasAudio(getFilesDir().getAbsolutePath())) {
			playButton.setVisibility(View.GONE);

		}
		
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Releasing here frees the microphone and player while the screen is in the background;
        // nulling the fields lets the toggles start fresh later.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }

        if (player != null) {
            player.release();
            player = null;
        }
    }
    
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	repository.close();
    }
    
    /**
     * Steps run in this order: queue a SyncData entry, start sync, save locally, sync the
     * conference, post EmptyExhibitorNotes, then close. A SQLException at any step goes to
     * handleDatabaseError and leaves the popup open, with earlier steps already done.
     */
    public void save(View view) {
    	try {
    		notes.setNotesText(notesField.getText().toString());
    		
    		SyncData data = new SyncData();
        	data.setDataId(notes.getNotesID());
        	data.setDataType("ExhibitorNotesData");
        	data.setPostData(notes.getSyncPostData(getAccountDetails()));
        
        	SyncDataDao sdd = new SyncDataDao(getApplicationContext(), getConference());
        	sdd.addData(data);
        	sdd.close();
        	
        	Navigator.startSync(getApplicationContext(), data);
        	repository.save(notes);
        	Navigator.syncConference(getApplicationContext(), getConference());
        	EventBus.getDefault().post(new EmptyExhibitorNotes());
    		finish();
    	} catch (SQLException sqle) {
    		handleDatabaseError();
    	}
    }
    
    public void play(View view) {
    	TextView tv = (TextView)view;
    	
    	//State is determined by the text of the play/pause button
    	if (tv.getText().equals(getString(R.string.play))) {
    		tv.setText(getString(R.string.pause));

            // A new player is made on each press; if the source cannot be set or prepared, it is
            // released and the label goes back to play.
            player = new MediaPlayer();
            try {
                player.setOnCompletionListener(new NotesPlaybackListener(this));
                player.setDataSource(notes.getAudioURI(getFilesDir().getAbsolutePath()));
                player.prepare();
                player.start();
            } catch (IOException e) {
                player.release();
                player = null;
                tv.setText(getString(R.string.play));
            }
    	} else {
    		// Stops and releases the player; the button stays visible.
    		tv.setText(getString(R.string.play));
            stopPlayback();
            playButton.setVisibility(View.VISIBLE);
    	}
    }
    
    final void stopPlayback() {
        if (player == null) {
            return;
        }
        player.stop();
        player.release();
        player = null;
    }
    
    /**
     * Recording starts or stops only once RECORD_AUDIO is granted; the callback picks which from
     * the button label.
     */
    public void record(View view) {
    	
    	RecordPermissionCallback cb = new RecordPermissionCallback(this, view);
		
		String[] perms = { Manifest.permission.RECORD_AUDIO};
		super.requestPermissions(perms, cb);
    }
    
    
    public void cancel(View view) {
    	finish();
    }
}
