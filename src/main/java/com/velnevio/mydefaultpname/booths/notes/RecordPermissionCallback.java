/*
 * Runs the record button's start/stop toggle once the microphone permission is granted, storing
 * the recorder in the activity's field so the activity's onPause can release it.
 */
package com.velnevio.mydefaultpname.booths.notes;

import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.permission.PermissionCallback;

import java.io.IOException;

final class RecordPermissionCallback implements PermissionCallback {

    final ExhibitorNoteTakingActivity activity;
    final View view;

    RecordPermissionCallback(ExhibitorNoteTakingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

	@Override
	public final int getRequestCode() {
		return 4;
	}

    @Override
    public final void onPermissionGranted() {
    	TextView tv = (TextView)view;
    	// The record label means idle: a new recorder writes AAC in MPEG-4 to the file name
    	// getFileAudioURI checks, so hasAudio and play find the memo afterwards.
    	if (tv.getText().equals(activity.getString(R.string.record))) {
    		tv.setText(activity.getString(R.string.stop));

            activity.recorder = new MediaRecorder();
            activity.recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);

            activity.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            activity.recorder.setOutputFile(activity.getFilesDir().getAbsolutePath() + '/' + activity.notes.getAudioFilename());
            activity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            try {
                activity.recorder.prepare();
            } catch (IOException e) {
                activity.recorder.release();
                activity.recorder = null;
                tv.setText(activity.getString(R.string.record));
                return;
            }
            activity.recorder.start();

    	} else {
    		// Any other label means recording is running: stop, release and clear the field.
    		tv.setText(activity.getString(R.string.record));
            activity.recorder.stop();
            activity.recorder.release();
            activity.recorder = null;
    	}
    }

	@Override
	public final void onPermissionDenied() {
		activity.showMessage(activity.getString(R.string.microphone_permission_required));
	}

}
