/*
 * Lists the lifecycle callbacks a screen presenter receives, from onCreate with the saved state
 * through onDestroy.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.os.Bundle;

public interface ScreenLifecycle {

	public void onCreate(final Bundle savedInstanceState);
	
	public void onStart();
	
	public void onResume();
	
	public void onPause();
	
	public void onStop();
	
	public void onDestroy();

}
