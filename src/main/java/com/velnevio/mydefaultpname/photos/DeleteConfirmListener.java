/*
 * Positive button handler for the delete-photo dialog. It deletes the chosen photo's record and
 * file through PhotoListItem, then reruns the search activity's filter so the list reflects the
 * removal.
 */
package com.velnevio.mydefaultpname.photos;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final PhotoItemClickListener parent;
	final PhotoData photo;

	DeleteConfirmListener(PhotoItemClickListener parent, PhotoData photo) {
		this.parent = parent;
		this.photo = photo;
	}

	@Override
	public final void onClick(final DialogInterface dialog,	final int which) {
		// View type 0 is passed only because the constructor needs one; deleteFile does not use
		// it.
		PhotoListItem photoListItem = new PhotoListItem(photo, 0);
		photoListItem.deleteFile();
		parent.activity.runFilter(parent.activity.filterText);
	}
}
