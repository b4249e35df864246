package com.velnevio.mydefaultpname.actionbar;

import com.velnevio.mydefaultpname.BaseActivity;

/**
 * Base activity for when the action bar is available.
 */
public abstract class ActionBarBaseActivity extends BaseActivity {

	public boolean showActionBar = false;
	
}
