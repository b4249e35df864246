package com.velnevio.mydefaultpname.container;

import android.view.View;

/** A convenience class for tying the settings icon to the ContainerTileWallActivity.*/
final class SettingsClickListener
	implements View.OnClickListener {
	
	/** The tile wall activity. */
	final ContainerTileWallActivity activity;
	
	SettingsClickListener(ContainerTileWallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.gotoSettings(v);
	}
}
