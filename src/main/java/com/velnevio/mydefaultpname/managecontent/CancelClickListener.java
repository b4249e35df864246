package com.velnevio.mydefaultpname.managecontent;

import android.content.DialogInterface;

/**
 * Leaves the entry on the screen when the user declines the deletion.
 * 
 *
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final ChildClickListener group;
	
	CancelClickListener(ChildClickListener g) { group = g; }
	
	/**
	 * Nothing to undo here: the dialog closes and the entry stays as it was.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
