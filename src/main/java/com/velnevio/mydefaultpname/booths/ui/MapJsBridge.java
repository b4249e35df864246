/*
 * Exposes methods to the map page's JavaScript. Selection, invalidate and show calls become events
 * posted on the default EventBus, while the log calls print to standard output.
 */
package com.velnevio.mydefaultpname.booths.ui;

import android.webkit.JavascriptInterface;

import de.greenrobot.event.EventBus;

/** Js api to our browser */
public final class MapJsBridge {

	MapJsBridge() {}

	@JavascriptInterface
	public final void logMessage(final String msg) {
		System.out.println(msg);
	}

	@JavascriptInterface
	public final void boothSelected(final String boothId) {
		EventBus.getDefault().post(new BoothSelectedEvent(boothId));
	}

	@JavascriptInterface
	public final void processHTML(final String msg) {
		int maxLogSize = 1000;
		// Prints in chunks of at most 1000 chars, looping length/1000 + 1 times. For example, 2500
		// chars print 0-1000, 1000-2000 and 2000-2500, and exactly 2000 chars end with an empty
		// chunk.
		for (int i = 0; i <= msg.length() / maxLogSize; i++) {
			int start = i * maxLogSize;
			int end = (i + 1) * maxLogSize;
			end = end > msg.length() ? msg.length() : end;
			System.out.println(msg.substring(start, end));
		}
	}

	@JavascriptInterface
	public final void invalidate() {
		EventBus.getDefault().post(new MapInvalidateEvent());
	}

	@JavascriptInterface
	public final void showMap() {
		EventBus.getDefault().post(new MapShowEvent());
	}
}
