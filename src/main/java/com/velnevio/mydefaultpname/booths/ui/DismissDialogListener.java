package com.velnevio.mydefaultpname.booths.ui;

import android.content.DialogInterface;

/** on click listener that just shuts down the dialog */
final class DismissDialogListener implements DialogInterface.OnClickListener {

	final ExhibitorMapFragment fragment;

	DismissDialogListener(final ExhibitorMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
