/*
 * Plays one audio track in a background service driven by start intents and event-bus messages.
 * Each start intent resets the shared player, loads the local URI from its extras, starts
 * asynchronous preparation and clears the prepared and error flags. An update event then plays at
 * once if prepared, posts an error text if loading failed, or gives the player a callback to run
 * once ready. A load event pauses playback, a refresh event stops the service, and destruction
 * stops, resets and releases the player.
 */
package com.velnevio.mydefaultpname.posters;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;

import com.velnevio.mydefaultpname.holders.StringHolder;
import com.velnevio.mydefaultpname.media.PreparingMediaPlayer;
import com.velnevio.mydefaultpname.posters.events.PosterLoadEvent;
import com.velnevio.mydefaultpname.posters.events.PosterRefreshEvent;
import com.velnevio.mydefaultpname.posters.events.PosterSelectEvent;
import com.velnevio.mydefaultpname.posters.events.PosterUpdateEvent;

import de.greenrobot.event.EventBus;

public class PosterPlayerService extends Service {
  private String localMp3Uri = null;
  private String networkMp3Uri = null;

  private PreparingMediaPlayer player;

  boolean prepared = false;
  private boolean hasError = false;

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means the service cannot be bound and is reached only through start intents
    // and events.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    PreparingMediaPlayer player = new PreparingMediaPlayer("PosterPlayer");

    player.reset();
    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    this.player = player;

    // Registering lets the onEvent methods receive posted events; onDestroy undoes it.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (player != null) {
      try {
        if (player.isPrepared()) {
          if (player.isPlaying()) {
            player.stop();
          }
        }

        player.reset();
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      // Release sits outside the try, so it still runs if stopping or resetting threw.
      player.release();
    }

    EventBus.getDefault().unregister(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      localMp3Uri = intent.getStringExtra(KEY_MP3_URI);
      networkMp3Uri = intent.getStringExtra(KEY_MP3_NETWORK_URI);
      PreparingMediaPlayer player = this.player;
      // Both flags are cleared before each load so a previous track's state does not carry over.
      prepared = false;
      hasError = false;

      try {
        player.reset();
        player.setDataSource(getApplicationContext(), Uri.parse(localMp3Uri));
        player.prepareAsync();
        player.setReadyCallback(new PosterPlayerCallback(this));
      } catch (Exception ex) {
        // Any failure here only sets the flag; the error text is posted when the next update event
        // arrives.
        hasError = true;
      }
    }

    super.onStartCommand(intent, flags, startId);
    // A sticky service may be restarted with a null intent, which the check above skips.
    return START_STICKY;
  }

  public void onEvent(final PosterUpdateEvent event) {
    if(hasError) {
      EventBus.getDefault().post(new StringHolder("Error: Could not load audio."));
    } else {
      if (prepared) {
        play();
      } else {
        player.setReadyCallback(new PosterPlaybackCallback(PosterPlayerService.this));
      }
    }
  }

  final void play() {
    player.start();
    EventBus.getDefault().post(new PosterSelectEvent());
  }

  public void onEvent(final PosterLoadEvent event) {
    if (player.isPrepared() && player.isPlaying()) {
      player.pause();
    }
  }

  public void onEvent(final PosterRefreshEvent event) {
    stopSelf();
  }

  public static final String KEY_MP3_URI = "localMp3UriExtra";
  public static final String KEY_MP3_NETWORK_URI = "networkMp3UriExtra";
}
