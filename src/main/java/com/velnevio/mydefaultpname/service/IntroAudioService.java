package com.velnevio.mydefaultpname.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.File;

/**
 * Downloads the event's intro audio into the app files and plays it once.
 */
public class IntroAudioService extends Service {

	/**
	 * Intent extra holding the address of the intro audio file.
	 */
	public static final String EXTRA_AUDIO_INTRO = "audioIntroExtra";

	private static final String FILE_NAME = "introAudio.mp3";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			final Runnable download = new AudioFileDownloadTask(this, 
					intent.getStringExtra(EXTRA_AUDIO_INTRO), FILE_NAME);
			new Thread(() -> {
				download.run();
				play(new File(getFilesDir(), FILE_NAME));
			}).start();
		}
		super.onStartCommand(intent, flags, startId);
		return START_NOT_STICKY;
	}

	/**
	 * Plays the downloaded file; the completion listener stops the service.
	 */
	private void play(File audioFile) {
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(audioFile.getAbsolutePath());
			player.setOnCompletionListener(new PlaybackCompletionListener(this));
			player.prepare();
			player.start();
		} catch (Exception e) {
			player.release();
			stopSelf();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
