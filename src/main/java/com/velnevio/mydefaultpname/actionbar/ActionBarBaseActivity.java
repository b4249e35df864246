package com.velnevio.mydefaultpname.actionbar;

import com.velnevio.mydefaultpname.BaseAppActivity;

/**
 * Base activity for when the action bar is available.
 */
public abstract class ActionBarBaseActivity extends BaseAppActivity {

	public boolean showActionBar = false;
	
}
