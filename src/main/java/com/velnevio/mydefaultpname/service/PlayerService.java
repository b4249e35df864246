/*
 * Holds the shared media player and the slide audio queue for one presentation. onCreate builds a
 * music-stream PreparingMediaPlayer and publishes both it and the instance through static fields.
 * onStartCommand loads the presentation named by the intent and collects one audio URI per slide.
 * onDestroy stops and releases the player and clears the statics.
 */
package com.velnevio.mydefaultpname.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.media.PreparingMediaPlayer;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;

import java.util.ArrayList;

public class PlayerService extends Service {

	public static PreparingMediaPlayer mediaPlayer = null;
	
	
	private static boolean updatedSlides = false;
	private static Presentation presentation = null;
	
	private static ArrayList<String> slideAudioUris = null;
	public static PlayerService instance = null;
	
	/**
	 * -1 means the service is not running; starting a presentation sets it to 1, because slides
	 * are numbered from 1.
	 */
	public static int slideIndex = -1;
	
	Handler handler = null;


	@Override
	public void onCreate(){
		super.onCreate();
		instance=this;
		PreparingMediaPlayer currentPlayer = new PreparingMediaPlayer("CurrentPlayer");
		currentPlayer.reset();
		currentPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer=currentPlayer;


		handler=new Handler();
		slideAudioUris=new ArrayList<String>();
	}
	@Override
	public int onStartCommand (Intent intent, int flags, int startId) {	
		if(intent!=null){
			String eventId = intent.getStringExtra("eventID");
			Conference conf = Conference.getConference(eventId);
			PresentationDao pDao = new PresentationDao(getApplicationContext(),conf);
			Presentation presentation = pDao.findPresentation(intent.getStringExtra("presentationID"));
			pDao.close();
			updatedSlides=intent.getBooleanExtra("updatedSlides",false);
			PlayerService.presentation=presentation;
			// Slides are numbered from 1 up to and including the count, so a count of 3 adds URIs
			// for slides 1, 2 and 3.
			for(int i = 1;i<=presentation.getSlidesCount(updatedSlides);i++){
				String uri=presentation.getSlideAudioURI(i, updatedSlides);
				slideAudioUris.add(uri);	
			}
			slideIndex=1;
		}
		super.onStartCommand(intent, flags, startId);
		// START_STICKY lets the system restart the service with a null intent, which the null
		// check above skips.
		return START_STICKY;
	}
	
	@Override
	public IBinder onBind(Intent arg0){
		return null;
	}
	

	@Override
	public void onDestroy(){
		super.onDestroy();
		slideIndex = -1;
                PreparingMediaPlayer p = mediaPlayer;
                if(p != null){
                    try {
                        if (p.isPrepared() && p.isPlaying()) {
                            p.stop();
                        }
                        p.reset();
                    } catch (Exception e) {
                        // ignored so that release() still runs
                    }
                    p.release();
                }
                // Clearing the static instance lets other code see that the service is gone.
                instance = null;
		slideAudioUris= null;
		presentation = null;
	}
	
	public void play() {
		mediaPlayer.start();
	}

}
