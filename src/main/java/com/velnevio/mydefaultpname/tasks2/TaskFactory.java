/*
 * Maps an integer task code to a new IntentHandler: 1 gives image preloading, 2 presentation audio
 * download and 3 usage-time saving, and any other code gives NoOpTask. Each handler gets the
 * application context held by the factory.
 */
package com.velnevio.mydefaultpname.tasks2;

import android.content.Context;

import com.velnevio.mydefaultpname.tasks.handlers.ImageDownloadTask;
import com.velnevio.mydefaultpname.tasks.handlers.NoOpTask;
import com.velnevio.mydefaultpname.tasks.handlers.PresentationAudioTask;
import com.velnevio.mydefaultpname.tasks.handlers.TimeSaveTask;

public final class TaskFactory {

	Context appContext = null;
	
	public final static int IMAGE = 1;
	public final static int ALBUM_AUDIO = 2;
	public final static int USAGE_TRACKING = 3;
	
	public TaskFactory(Context context) {
		// The application context is stored, so handlers never hold an Activity.
		this.appContext = context.getApplicationContext();
	}

	public void release() {
		// Handlers created earlier keep their own reference; handlers created after this get a
		// null context.
		appContext = null;
	}

	
	public IntentHandler create(int task) {
		switch (task) {
		case IMAGE: return new ImageDownloadTask(appContext);
		case ALBUM_AUDIO: return new PresentationAudioTask(appContext);
		case USAGE_TRACKING: return new TimeSaveTask(appContext);
		}
		return new NoOpTask();
	}
	
}
