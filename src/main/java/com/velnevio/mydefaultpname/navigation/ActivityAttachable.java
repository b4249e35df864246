package com.velnevio.mydefaultpname.navigation;

import android.app.Activity;

public interface ActivityAttachable {
	
	/**
	 * Attaches an activity to this object.
	 * 
	 * @param activity - the Activity this object is attached to
	 */
	public void attachActivity(Activity activity);
}
