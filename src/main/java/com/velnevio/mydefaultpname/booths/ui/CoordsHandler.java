/*
 * Handles any message by telling the fragment's map web view to run setFinalCoords(); the message
 * content itself is ignored.
 */
package com.velnevio.mydefaultpname.booths.ui;

import android.os.Handler;
import android.os.Message;

/** callback to finalize map coords */
final class CoordsHandler extends Handler {

	final ExhibitorMapFragment fragment;

	CoordsHandler(final ExhibitorMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		fragment.mapView.loadUrl("javascript:setFinalCoords()");
	}
}
