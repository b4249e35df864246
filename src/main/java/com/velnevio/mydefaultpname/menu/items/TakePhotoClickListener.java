/*
 * Click handler that asks for camera permission through the hosting activity.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.permission.CameraPermissionRequest;

final class TakePhotoClickListener implements View.OnClickListener {

	final TakePhotoMenuItem menuItem;

	TakePhotoClickListener(TakePhotoMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		// The cast requires the view to live in a BaseActivity, else it throws ClassCastException;
		// a fresh request object is built on each click.
		BaseActivity context = (BaseActivity) v.getContext();
		new CameraPermissionRequest(context).requestPermission();
	}
}
