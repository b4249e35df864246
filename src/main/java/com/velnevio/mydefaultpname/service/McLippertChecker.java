/*
 * Runs a connection check during working hours and otherwise cancels the repeating alarm that
 * starts this service.
 */
package com.velnevio.mydefaultpname.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.network.UrlContentCheck;

import java.util.Calendar;

public class McLippertChecker extends IntentService{

	public McLippertChecker() {
		super("McLippertChecker");
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent arg0){
		return null;
	}

	@Override
	protected void onHandleIntent(Intent intent){
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Only hours 10 through 16 pass; at 9:59 or at 17:00 the branch below cancels the alarm
		// instead.
		if(hour > 9 && hour < 17){
			UrlContentCheck.urlContains("http://www.appserver.example/app/connectioncheck.asp", "Brightwater");
		}
		else{
			final EventScribeApplication application = EventScribeApplication.getInstance(); 
			AlarmManager am = (AlarmManager)application.getSystemService(ALARM_SERVICE);
			// For cancel to find the alarm, the PendingIntent must match the one used to schedule
			// it: same service component and request code 0.
			Intent k = new Intent(getApplicationContext(), McLippertChecker.class);
			am.cancel(PendingIntent.getService(getApplicationContext(), 0, k, 0));
		}
		
	}

}
