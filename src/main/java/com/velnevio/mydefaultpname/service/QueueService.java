/*
 * Runs queued intents one at a time. For each intent, a TaskFactory supplies the IntentHandler
 * matching the serviceableExtra code, and that handler receives the intent.
 */
package com.velnevio.mydefaultpname.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.velnevio.mydefaultpname.tasks2.IntentHandler;
import com.velnevio.mydefaultpname.tasks2.TaskFactory;

public class QueueService extends IntentService{
	
	private IntentHandler intentHandler = null;
	
	public QueueService() {
		super("QueueService");
	}

	@Override
	public IBinder onBind(Intent arg0){
		return null;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Only the handler from the most recent intent is kept, so that is the one released here.
		if(intentHandler!=null)intentHandler.release();
	}
	
	@Override
	protected void onHandleIntent(final Intent intent){
		TaskFactory factory = new TaskFactory(this);
		intentHandler = factory.create(intent.getIntExtra("serviceableExtra", 0));
		intentHandler.handle(intent);
		factory.release();
	}

}
