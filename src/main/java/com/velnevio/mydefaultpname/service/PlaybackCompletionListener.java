package com.velnevio.mydefaultpname.service;

import android.media.MediaPlayer;

/**
 * A listener that will stop the service after it finishes playing
 * the audio clip.
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

			final IntroAudioService service;

			/**
			 * Instantiates a new playback completion listener.
			 *
			 * @param service the service that implements this listener
			 */
			@SuppressWarnings("hiding")
			PlaybackCompletionListener(IntroAudioService service) {
				this.service = service;
			}

			@Override
			public final void onCompletion(MediaPlayer player) {
				player.release();
				service.stopSelf();
			}
}
