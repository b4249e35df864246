/*
 * Builds an indeterminate ProgressDialog whose message travels in the fragment's arguments Bundle,
 * so it survives the fragment being recreated.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Modal progress dialog showing the "message" argument; dismissed by its tag.
 */
public class DialogFrag extends DialogFragment {

	public static DialogFrag newInstance(final String message) {
		DialogFrag f = new DialogFrag();
		Bundle args = new Bundle();
		args.putString("message", message);
		f.setArguments(args);
		return f;
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		// The arguments exist only when the fragment came from newInstance; a directly built
		// fragment has none.
		dialog.setMessage(getArguments().getString("message"));
		dialog.setIndeterminate(true);
		return dialog;
	}
}
