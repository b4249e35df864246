/*
 * Registers the app's repeating alarms for one conference and removes them again. scheduleAlarms
 * cancels each alarm before registering it again, so calling it twice replaces the earlier
 * schedules. The conference config flags decide which download services get an alarm. Every
 * PendingIntent uses request code 0 and targets its own service class, so alarms are told apart by
 * class. Extras play no part in matching, which lets cancelAlarms cancel with bare intents.
 */
package com.velnevio.mydefaultpname.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.attendees.AttendeeDownloaderService;
import com.velnevio.mydefaultpname.booths.BoothDownloaderService;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigDownloaderService;
import com.velnevio.mydefaultpname.posters.PosterDownloaderService;
import com.velnevio.mydefaultpname.presentations.PresentationDownloaderService;
import com.velnevio.mydefaultpname.service.Analytics;
import com.velnevio.mydefaultpname.service.AutoSyncService;
import com.velnevio.mydefaultpname.service.McLippertChecker;
import com.velnevio.mydefaultpname.tasks.players.PlayerDownloadService;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class AlarmScheduler {

	/**
	 * Fixed periods for the alarms whose interval is not read from the conference config; for
	 * example, 30 minutes is 1,800,000 ms.
	 */
	private static final long AUTO_SYNC_INTERVAL = TimeUnit.MINUTES.toMillis(30);
	private static final long MCLIPPERT_CHECK_INTERVAL = TimeUnit.MINUTES.toMillis(5);
	private static final long PLAYER_SYNC_INTERVAL = TimeUnit.MINUTES.toMillis(60);
	private static final long ANALYTICS_INTERVAL = TimeUnit.MINUTES.toMillis(30);
	
	public static void scheduleAlarms(Context context, Conference currentConference) { 
				
		AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);		
		long startTime = Calendar.getInstance().getTimeInMillis();
		
		// Auto-sync alarm
		Intent myIntent = new Intent(context, AutoSyncService.class);
		myIntent.putExtra("conferenceId", currentConference.getEventId());
		// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
		// service receives the current conference id.
		PendingIntent pi = PendingIntent.getService(context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Clears any alarm already set for this service before the new schedule is registered.
		mgr.cancel(pi);
		// RTC does not wake a sleeping device, so the alarm is delivered at the next wake-up.
		// Starting at startTime runs auto-sync right away and then every 30 minutes.
		mgr.setRepeating(AlarmManager.RTC, startTime, AUTO_SYNC_INTERVAL, pi);
		
		// McLippert alarm
		boolean hasMcLippert = StringUtils.isYes(currentConference.getConfig().getINetKa());
		// The checker is scheduled only when the config flag is "1" or "Yes". It is the only alarm
		// here that uses RTC_WAKEUP, so it can wake the device every 5 minutes.
		if (hasMcLippert) {
			PendingIntent checkerIntent = checkerIntent(context);
			mgr.cancel(checkerIntent);
			mgr.setRepeating(AlarmManager.RTC_WAKEUP, startTime, MCLIPPERT_CHECK_INTERVAL, checkerIntent);
		}

		// Config refresh alarm
		PendingIntent configAlarm = downloadIntent(context, ConfigDownloaderService.class, currentConference.getEventId(), 8);
		// Cancel runs before the timer check, so a timer of zero or less removes a previously set
		// config alarm and schedules nothing.
		mgr.cancel(configAlarm);
		long updateTimer = currentConference.getConfig().getUpdateTimer(1);
		if (updateTimer > 0) {
			// The first run waits one full period. With a 30-minute timer, the download first
			// fires 30 minutes after startTime and then every 30 minutes.
			mgr.setRepeating(AlarmManager.RTC, startTime+updateTimer, updateTimer, configAlarm);
		}

		// Presentation alarm
		if (currentConference.getConfig().hasPresentations()) {
			PendingIntent pDownAlarm = downloadIntent(context, PresentationDownloaderService.class, currentConference.getEventId(), 1);
			mgr.cancel(pDownAlarm);
			updateTimer = currentConference.getConfig().getUpdateTimer(2);
			if (updateTimer > 0) {
				mgr.setRepeating(AlarmManager.RTC, startTime+updateTimer, updateTimer, pDownAlarm);
			}
		}

		// Poster alarm
		if (currentConference.getConfig().hasPosters()) {
			PendingIntent poDownAlarm = downloadIntent(context, PosterDownloaderService.class, currentConference.getEventId(), 2);
			mgr.cancel(poDownAlarm);
			updateTimer = currentConference.getConfig().getUpdateTimer(3);
			if (updateTimer > 0) {
				mgr.setRepeating(AlarmManager.RTC, startTime+updateTimer, updateTimer, poDownAlarm);
			}
		}

		// Booth alarm
		if (currentConference.getConfig().hasExhibitors()) {
			PendingIntent boothDownAlarm = downloadIntent(context, BoothDownloaderService.class, currentConference.getEventId(), 5);
			mgr.cancel(boothDownAlarm);
			updateTimer = currentConference.getConfig().getUpdateTimer(4);
			if (updateTimer > 0) {
				mgr.setRepeating(AlarmManager.RTC, startTime+updateTimer, updateTimer, boothDownAlarm);
			}
		}
		
		// Attendee alarm
		if (currentConference.getConfig().hasAttendees()) {
			PendingIntent attendeeDownAlarm = downloadIntent(context, AttendeeDownloaderService.class, currentConference.getEventId(), 4);
			mgr.cancel(attendeeDownAlarm);
			updateTimer = currentConference.getConfig().getUpdateTimer(5);
			if (updateTimer > 0) {
				mgr.setRepeating(AlarmManager.RTC, startTime+updateTimer, updateTimer, attendeeDownAlarm);
			}
		}
		
		// Player sync alarm
		if (StringUtils.hasText(currentConference.getConfig().getLeaderboardURL())) {
			PendingIntent playerDownAlarm = downloadIntent(context, PlayerDownloadService.class, currentConference.getEventId(), 21);
			mgr.cancel(playerDownAlarm);
			// Player sync uses the fixed 60-minute interval instead of a config timer, so it first
			// fires one hour after startTime.
			mgr.setRepeating(AlarmManager.RTC, startTime+PLAYER_SYNC_INTERVAL, PLAYER_SYNC_INTERVAL, playerDownAlarm);
		}

		// Analytics alarm
		Intent uIntent = new Intent(context, Analytics.class);
		uIntent.putExtra("eventId", currentConference.getEventId());
		// Analytics gets a separate PendingIntent because its target class differs from
		// AutoSyncService, even though both use request code 0.
		PendingIntent uPi = PendingIntent.getService(context, 0, uIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mgr.cancel(uPi);
		mgr.setRepeating(AlarmManager.RTC, startTime, ANALYTICS_INTERVAL, uPi);
	} 
	
	private static PendingIntent checkerIntent(Context context) {
		// The intent carries no extras and flag 0, so scheduleAlarms and cancelAlarms build
		// matching PendingIntents for the checker.
		return PendingIntent.getService(context, 0, new Intent(context, McLippertChecker.class), 0);
	}
	
	private static PendingIntent downloadIntent(Context context, Class<?> cls, String conferenceId, int downloadType) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("eventId", conferenceId);
		intent.putExtra("downloadTypeExtra", downloadType);
		return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	
	public static void cancelAlarms(Context context) {
		AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);		
		
		mgr.cancel(checkerIntent(context));
		// These bare intents match the scheduled ones because intent matching ignores extras; only
		// the services listed here are cancelled.
		mgr.cancel(PendingIntent.getService(context, 0, new Intent(context, AttendeeDownloaderService.class), 0));
		mgr.cancel(PendingIntent.getService(context, 0, new Intent(context, BoothDownloaderService.class), 0));
		mgr.cancel(PendingIntent.getService(context, 0, new Intent(context, PosterDownloaderService.class), 0));
		mgr.cancel(PendingIntent.getService(context, 0, new Intent(context, PresentationDownloaderService.class), 0));
		mgr.cancel(PendingIntent.getService(context, 0, new Intent(context, AutoSyncService.class), 0));
		mgr.cancel(PendingIntent.getService(context, 0, new Intent(context, ConfigDownloaderService.class), 0));
	}
	
}
