/*
 * Negative button handler for the delete-photo dialog built in PhotoItemClickListener. It does
 * nothing, so the dialog closes and the photo stays.
 */
package com.velnevio.mydefaultpname.photos;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
	final PhotoItemClickListener parent;

	CancelDeleteListener(PhotoItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		//Do nothing
	}
}
