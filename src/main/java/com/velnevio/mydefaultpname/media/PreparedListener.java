/*
 * Marks the owning player prepared and notifies its ready callback.
 */
package com.velnevio.mydefaultpname.media;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {

	final PreparingMediaPlayer owner;

	PreparedListener(PreparingMediaPlayer owner) {
		this.owner = owner;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		// Set first, so isPrepared is already true inside onReady.
		owner.prepared = true;
		owner.readyCallback.onReady();
	}
}
