/*
 * Default ReadyCallback of PreparingMediaPlayer; it ignores readiness until setReadyCallback
 * installs another.
 */
package com.velnevio.mydefaultpname.media;

import com.velnevio.mydefaultpname.interfaces.ReadyCallback;

final class NoOpReadyCallback implements ReadyCallback {

	final PreparingMediaPlayer owner;

	NoOpReadyCallback(PreparingMediaPlayer owner) {
		this.owner = owner;
	}

	@Override
	public final void onReady() {
		//nop
	}
}
