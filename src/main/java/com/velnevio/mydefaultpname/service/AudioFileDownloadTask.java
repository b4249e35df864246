package com.velnevio.mydefaultpname.service;

import com.velnevio.mydefaultpname.network.HttpUtils;

import java.io.File;

/**
 * Task that can download an audio file in the background.
 */
final class AudioFileDownloadTask implements Runnable {

	final IntroAudioService service;
	final String fileName;
	final String url;
	
	/**
	 * @param service the service that will run this task
	 * @param url the remote address of the audio file
	 * @param fileName the name to save the file as
	 */
	@SuppressWarnings("hiding")
	AudioFileDownloadTask(IntroAudioService service, String url,
			String fileName) {
		this.service = service;
		this.url = url;
		this.fileName = fileName;
	}
	
	@Override
	public final void run() {
		HttpUtils
				.downloadFile(
						url,
						new File(service.getFilesDir(), fileName)
								.getAbsolutePath());
	}
}
