/*
 * Plays the audio for each slide of one presentation inside a started Android service, driven by
 * EventBus events. onStartCommand loads the presentation from intent extras, and a BoolTag event
 * fills the list of slide audio URIs. A SlideJumpTag then releases the current media player and
 * builds a fresh one that prepares the chosen slide's audio asynchronously. PlayTag and PauseTag
 * act on that player, and StopTag ends the service. The URI list must be filled by a BoolTag
 * before a jump, otherwise the lookup throws and the fallback path runs.
 */
package com.velnevio.mydefaultpname.presentations;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.holders.StringHolder;
import com.velnevio.mydefaultpname.media.PreparingMediaPlayer;
import com.velnevio.mydefaultpname.presentations.tags.BoolTag;
import com.velnevio.mydefaultpname.presentations.tags.PauseTag;
import com.velnevio.mydefaultpname.presentations.tags.SlideJumpTag;
import com.velnevio.mydefaultpname.presentations.tags.StopTag;
import com.velnevio.mydefaultpname.presentations.tags.PlayTag;
import com.velnevio.mydefaultpname.presentations.tags.PlayingTag;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PresentationPlayerService extends Service {

	/**
	 * Replaced on every slide jump, and the old instance is released first.
	 */
	private PreparingMediaPlayer player;
	private Presentation presentation = null;
	/**
	 * -1 means no slide is selected yet, so the first jump to any index goes ahead.
	 */
	private int currentIndex = -1;
	private ArrayList<String> audioUris = null;
	private boolean updatedSlides = false;
	/**
	 * Cleared on every jump; PlayTag uses it to choose between starting at once and deferring to a
	 * ready callback.
	 */
	boolean prepared = false;
	/**
	 * Set only when both data source attempts throw, so PlayTag posts an error string instead of
	 * playing.
	 */
	private boolean loadFailed = false;

	@Override
	public void onCreate() {
		super.onCreate();
		player = createMediaPlayer("PresentationMediaPlayer:1");
		audioUris = new ArrayList<String>();
		// Registration lets the onEvent methods receive bus events until onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	private static PreparingMediaPlayer createMediaPlayer(String tag) {
		PreparingMediaPlayer player = new PreparingMediaPlayer(tag);
		player.reset();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		return player;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart delivers a null intent, so any presentation loaded earlier is kept.
		if (intent != null) {

			Conference conference = Conference.getConference(intent
					.getStringExtra("eventIdExtra"));

			PresentationDao pdao = new PresentationDao(
					getApplicationContext(), conference);
			presentation = pdao.findPresentation(intent
					.getStringExtra("presentationIdExtra"));
			pdao.close();
		}
		super.onStartCommand(intent, flags, startId);
		return START_STICKY;
	}

	public void onEvent(BoolTag t) {
		updatedSlides = t.getFlag();
		if (presentation != null) {
			int count = presentation.getSlidesCount(updatedSlides);
			// Clearing first makes a repeated BoolTag rebuild the list rather than append; with 3
			// slides it holds the URIs for slides 1, 2 and 3.
			audioUris.clear();
			for (int i = 1; i <= count; i++) {
				audioUris
						.add(presentation.getSlideAudioURI(i, updatedSlides));
			}
			currentIndex = 1;
		}
	}

	public void onEvent(SlideJumpTag jumpTag) {

		int sIndex = jumpTag.getValue();
		// A jump to the slide already current is ignored, so its playback carries on.
		if (currentIndex != sIndex) {
			prepared = false;
			loadFailed = false;
			if (player != null && player.isPlaying()) {
				player.pause();
				player.seekTo(0);
			}
			releasePlayer(player);
			player = createMediaPlayer("PresentationMediaPlayer: " + sIndex);
			try {
				player.reset();
				// This lookup throws if the list is empty or the index is out of range, and the
				// catch below then takes over.
				player.setDataSource(getApplicationContext(),
						Uri.parse(audioUris.get(sIndex)));
				player.setReadyCallback(new PresentationStartCallback(this,
						sIndex));
				player.setOnCompletionListener(new PresentationCompletionListener(
						this, sIndex));
				player.prepareAsync();

			} catch (Exception e) {
				// Fall back to streaming the audio from the server
				try {
					player.reset();
					player.setDataSource(getApplicationContext(),
							Uri.parse(presentation.getAudioFileURL(sIndex,
									updatedSlides)));
					player.setReadyCallback(new PresentationStopCallback(this,
							sIndex));
					player.setOnCompletionListener(new PresentationEndListener(
							this, sIndex));
					player.prepareAsync();
				} catch (Exception e1) {
					// currentIndex is still updated below, so another jump to this slide will not
					// retry.
					loadFailed = true;
				}
			}
			currentIndex = sIndex;
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releasePlayer(player);
		EventBus.getDefault().unregister(this);
	}

	private static void releasePlayer(PreparingMediaPlayer player) {
		if (player != null) {
			try {
				// Errors from stop or reset are swallowed so release still runs.
				if (player.isPrepared() && player.isPlaying()) {
					player.stop();
				}
				player.reset();
			} catch (Exception e) {
			}
			player.release();
		}
	}

	public void onEvent(PlayTag playTag) {
		if (loadFailed) {
			EventBus.getDefault().post(new StringHolder("Error: Could not load audio."));
		} else {
			if (prepared) {
				play();				
			} else {
				// Not yet prepared, so playback is deferred until the player reports it is ready.
				player.setReadyCallback(new PresentationPlayCallback(this, playTag));
			}
		}
	}

	/**
	 * Keeps the service in the foreground while the slide audio plays.
	 */
	final void tryStartingForegroundMode() {
		try {
			Notification notification = new Notification.Builder(this)
					.setContentTitle(getString(R.string.app_name_short))
					.setContentText(presentation != null ? presentation.getTitle() : null)
					.setSmallIcon(R.drawable.icon).build();
			// Notification id 1; failures are ignored and playback continues without foreground
			// status.
			startForeground(1, notification);
		} catch (Exception e) {
		}
	}

	final void play() {
		player.start();
		// Listeners learn which slide index started playing.
		EventBus.getDefault().post(new PlayingTag(currentIndex));		
	}

	public void onEvent(PauseTag pauseTag) {
		if (player.isPrepared() && player.isPlaying()) {
			player.pause();
		} else {
			// When nothing is playing, a no-op ready callback is installed in place of any pending
			// one.
			player.setReadyCallback(new PresentationNoOpCallback(this));
		}
	}

	public void onEvent(StopTag t) {
		// Stopping the service leads to onDestroy, which releases the player and unregisters from
		// the bus.
		stopSelf();
	}
}
