/*
 * When playback completes, resets the activity's play button label to the play string and calls
 * its stopPlayback. It reads the activity's playButton field directly.
 */
package com.velnevio.mydefaultpname.booths.notes;

import android.media.MediaPlayer;

import com.velnevio.apic2016.R;

final class NotesPlaybackListener implements MediaPlayer.OnCompletionListener {
    
    final ExhibitorNoteTakingActivity activity;
    
    NotesPlaybackListener(ExhibitorNoteTakingActivity activity) {
	       this.activity = activity;
    }

	@Override
	public final void onCompletion(MediaPlayer mp) {
		activity.playButton.setText(activity.getString(R.string.play));
		activity.stopPlayback();
	}

}
