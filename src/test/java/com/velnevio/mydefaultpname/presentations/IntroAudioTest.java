/*
 * Robolectric test of the intro audio of sample event 1002. It loads the container, launches the
 * event, logs in and downloads it, then takes the IntroAudioService start the download issued and
 * runs that service by hand. The saved file is compared byte for byte with the stub server's copy.
 * The main looper is then advanced past the two-second media length to check that the service
 * stops itself only after playback ends.
 */
package com.velnevio.mydefaultpname.presentations;

import static com.velnevio.mydefaultpname.presentations.Screens.app;
import static com.velnevio.mydefaultpname.presentations.Screens.service;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.service.IntroAudioService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** An event whose config names an intro audio (sample event 1002) plays it once when its config arrives. */
@RunWith(RobolectricTestRunner.class)
public class IntroAudioTest {

	/**
	 * The login, the event download and the audio fetch all go through the stub server.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	@Test
	public void introAudioIsDownloadedAndPlayedOnce() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1002");
		EventFixture.downloadEvent(EventFixture.logIn("first.tester@demo.example", "AK6001X"));
		// service returns the IntroAudioService intent started during the download; its extra
		// names the audio URL.
		Intent start = service(IntroAudioService.class);
		assertEquals("http://www.conference-app.example/app/audio/1002/intro.mp3",
				start.getStringExtra(IntroAudioService.EXTRA_AUDIO_INTRO));

		File audio = new File(app().getFilesDir(), "introAudio.mp3");
		// Registers a length of 2000 ms for the local file's path, so the player can prepare the
		// downloaded file and completes after two seconds.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(2000, 0));
		IntroAudioService intro = Robolectric.buildService(IntroAudioService.class, start).create().get();
		// onStartCommand is called directly with the captured intent, which starts the download in
		// the background.
		intro.onStartCommand(start, 0, 1);
		// Waits up to 5 seconds for the file to appear, then half a second more for it to be fully
		// written.
		for (int i = 0; i < 50 && !audio.exists(); i++) {
			Thread.sleep(100);
		}
		Thread.sleep(500);
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/app/audio/1002/intro.mp3").toPath()),
				Files.readAllBytes(audio.toPath()));
		// After 500 ms of the 2000 ms clip the service is still running; after a further 2000 ms,
		// past the end, it must have stopped itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse("stopped before the audio ended", shadowOf(intro).isStoppedBySelf());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue("not stopped when the audio ended", shadowOf(intro).isStoppedBySelf());
	}
}
