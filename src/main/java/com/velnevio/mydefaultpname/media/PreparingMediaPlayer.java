/*
 * MediaPlayer that records when asynchronous preparation finishes and reports it to a replaceable
 * ReadyCallback, which does nothing until one is set.
 */
package com.velnevio.mydefaultpname.media;

import android.media.MediaPlayer;

import com.velnevio.mydefaultpname.interfaces.ReadyCallback;

public final class PreparingMediaPlayer extends MediaPlayer {

	/**
	 * Volatile, so the listener's write is visible to isPrepared callers on other threads.
	 */
	volatile boolean prepared = false;
	private String dataSource = null;
	private OnPreparedListener preparedCallback = null;
	ReadyCallback readyCallback = new NoOpReadyCallback(this);

	public PreparingMediaPlayer(String dataSource) {
		super();
		this.dataSource = dataSource;
		this.preparedCallback = new PreparedListener(this);
	}

	@Override
	public void prepareAsync() throws IllegalStateException {
		super.prepareAsync();
		// Installs the listener that sets prepared and calls the ready callback.
		setOnPreparedListener(this.preparedCallback);
	}

	public boolean isPrepared() {
		return prepared;
	}

	public void setReadyCallback(ReadyCallback readyCallback) {
		this.readyCallback = readyCallback;
	}
}
