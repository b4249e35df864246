/*
 * Reacts to the result of a contacts permission request made for one menu entry. On grant it may
 * pass action "39" to the entry item's listener. On denial it shows a message through the hosting
 * activity.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.permission.PermissionCallback;

final class ContactPermissionCallback implements PermissionCallback {

	/**
	 * Entry whose item holds the contact and the listener that are checked on grant.
	 */
	final MenuEntry entry;
	final View anchorView;

	ContactPermissionCallback(MenuEntry menuEntry, View anchorView) {
		this.entry = menuEntry;
		this.anchorView = anchorView;
	}

	@Override
	public int getRequestCode() {
		return 2;
	}

	@Override
	public void onPermissionGranted() {
		// Fires action "39" only when there is no contact yet and a listener is set
		if (entry.item.contact == null && entry.item.actionListener != null) {
			entry.item.actionListener.onUrlSelected("39");
		}
	}

	@Override
	public void onPermissionDenied() {
		((BaseActivity)anchorView.getContext())
			.showMessage(anchorView.getContext().getString(R.string.contact_permission_required));
	}
}
