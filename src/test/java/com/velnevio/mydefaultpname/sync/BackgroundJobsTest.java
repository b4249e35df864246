package com.velnevio.mydefaultpname.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velnevio.mydefaultpname.BannerActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.favorites.FavoritesPull;
import com.velnevio.mydefaultpname.gcm.GcmRegistrationService;
import com.velnevio.mydefaultpname.network.DownloadRunner;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.PresentationDownloaderService;
import com.velnevio.mydefaultpname.reporting.ReportingSaveService;
import com.velnevio.mydefaultpname.schedules.ScheduleUpdaterService;
import com.velnevio.mydefaultpname.service.Analytics;
import com.velnevio.mydefaultpname.service.AutoSyncService;
import com.velnevio.mydefaultpname.service.McLippertChecker;
import com.velnevio.mydefaultpname.service.QueueService;
import com.velnevio.mydefaultpname.tracks.ScheduleDao;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import stubserver.StubServer;

/** Jobs 77–83: what runs in the background once an event is entered (alarms, services, pushes). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** The alarm that the event's entry (BannerActivity) set for the service; null if none. */
	static ScheduledAlarm alarm(Class<?> service) {
		AlarmManager alarms = (AlarmManager) EventScribeApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(service.getName())) {
				return alarm;
			}
		}
		return null;
	}

	/** Runs the service with the Intent of its alarm, as the alarm does. */
	static void fire(Class<? extends android.app.IntentService> service) {
		ScheduledAlarm alarm = alarm(service);
		assertNotNull(service.getSimpleName() + " has no alarm", alarm);
		Robolectric.buildIntentService(service, shadowOf(alarm.operation).getSavedIntent()).create().handleIntent();
	}

	/** The next service started of that class (the others started before it are passed over). */
	static Intent startedService(Class<?> service) {
		for (Intent started; (started = shadowOf(EventScribeApplication.getInstance()).getNextStartedService()) != null; ) {
			if (started.getComponent().getClassName().equals(service.getName())) {
				return started;
			}
		}
		throw new AssertionError(service.getSimpleName() + " was not started");
	}

	static Activity openPresentation(String id) throws Exception {
		return EventFixture.open(new Intent(EventScribeApplication.getInstance(), PresentationDisplayActivity.class)
				.putExtra("presentationId", id));
	}

	/** A bookmark queued on the presentation screen is sent by the auto-sync alarm and marked synced. */
	@Test
	public void autoSyncSendsQueuedData() throws Exception {
		EventFixture.eventDownloaded();
		EventFixture.tap(openPresentation("101"), "Bookmark");
		Conference conference = Conference.getConference(EventFixture.EVENT_ID);
		HashMap<String, String> queued = new HashMap<String, String>();
		queued.put("synced", "0");
		assertEquals(1, new SyncDataDao(EventScribeApplication.getInstance(), conference).queryByFields(queued).size());

		List<Map<String, String>> pushes = StubServer.received("favpush2016-01.asp");
		int before = pushes.size();
		fire(AutoSyncService.class);
		assertEquals(before + 1, pushes.size());
		assertEquals("101", pushes.get(before).get("presentationID"));
		assertEquals(EventFixture.ACCOUNT_ID, pushes.get(before).get("accountID"));
		assertEquals(0, new SyncDataDao(EventScribeApplication.getInstance(), conference).queryByFields(queued).size());
	}

	/** The refresh alarms follow the config's updateProcessing; the presentation alarm downloads them again. */
	@Test
	public void refreshAlarmsDownloadAgain() throws Exception {
		EventFixture.eventDownloaded();
		// updateProcessing 60,300,900,900,1800,1800 (seconds): [1] config, [2] presentations, [3] posters
		assertEquals(300000, alarm(com.velnevio.mydefaultpname.config.ConfigDownloaderService.class).getIntervalMs());
		assertEquals(900000, alarm(PresentationDownloaderService.class).getIntervalMs());
		assertEquals(1800000, alarm(com.velnevio.mydefaultpname.booths.BoothDownloaderService.class).getIntervalMs());

		List<Map<String, String>> feeds = StubServer.received("dockingpres2016-01.asp");
		int before = feeds.size();
		fire(PresentationDownloaderService.class);
		assertEquals(before + 1, feeds.size());
		assertEquals(EventFixture.EVENT_ID, feeds.get(before).get("EventID"));
	}

	/** Favourites kept on the server (made on another device) are pulled at the end of the event download. */
	@Test
	public void pullFavorites() throws Exception {
		EventFixture.eventDownloaded();
		try (InputStream in = new URL("https://www.planner.example/app/planner/FavPush2016-01.asp?eventID=1001&accountID="
				+ EventFixture.ACCOUNT_ID + "&presentationID=102&isScheduled=1").openStream()) {
			in.readAllBytes();
		}
		Conference conference = Conference.getConference(EventFixture.EVENT_ID);
		PresentationDao presentations = new PresentationDao(EventScribeApplication.getInstance(), conference);
		assertTrue(!presentations.findPresentation("102").isBookmarked());

		Robolectric.buildIntentService(FavoritesPull.class, startedService(FavoritesPull.class)).create().handleIntent();
		assertTrue(presentations.findPresentation("102").isBookmarked());
	}

	/** Entering the event registers the device for pushes once the server confirms it; the next entry does not register again. */
	@Test
	public void pushRegistrationOnce() throws Exception {
		EventFixture.loggedIn();
		EventScribeApplication app = EventScribeApplication.getInstance();
		Robolectric.buildActivity(BannerActivity.class).setup();
		Intent register = null;
		for (int i = 0; i < 100 && register == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
			for (Intent started; register == null && (started = shadowOf(app).getNextStartedService()) != null; ) {
				if (started.getComponent().getClassName().equals(GcmRegistrationService.class.getName())) {
					register = started;
				}
			}
		}
		assertNotNull("the event's entry did not register for pushes", register);

		// while the server does not confirm the device (here it is down), the registration is not kept
		StubServer.stop();
		Robolectric.buildIntentService(GcmRegistrationService.class, register).create().handleIntent();
		StubServer.start();
		assertNull(CurrentUserPrefs.prefs().getString("gcmRegistrationId" + EventFixture.EVENT_ID, null));

		List<Map<String, String>> devices = StubServer.received("deviceinfoandroid2013-03.asp");
		int before = devices.size();
		Robolectric.buildIntentService(GcmRegistrationService.class, register).create().handleIntent();
		assertEquals(before + 1, devices.size());
		assertEquals(EventFixture.ACCOUNT_ID, devices.get(before).get("AccountID"));
		String token = devices.get(before).get("deviceId");
		assertEquals(token, CurrentUserPrefs.prefs().getString("gcmRegistrationId" + EventFixture.EVENT_ID, null));

		Robolectric.buildIntentService(GcmRegistrationService.class, register).create().handleIntent();
		assertEquals(before + 1, devices.size());
	}

	/** A presentation viewed is saved as usage and counted in the stats the analytics alarm sends. */
	@Test
	public void analyticsCountViews() throws Exception {
		EventFixture.eventDownloaded();
		shadowOf(EventScribeApplication.getInstance()).clearStartedServices();
		openPresentation("101");
		Robolectric.buildIntentService(ReportingSaveService.class, startedService(ReportingSaveService.class)).create()
				.handleIntent();

		List<Map<String, String>> stats = StubServer.received("statspush.asp");
		int before = stats.size();
		fire(Analytics.class);
		assertEquals(before + 1, stats.size());
		assertEquals("1", stats.get(before).get("numPresViews"));
		assertEquals(EventFixture.EVENT_ID, stats.get(before).get("eventID"));
	}

	/** Sets the default time zone so that the local time now is at the given hour. */
	static void localHour(int hour) {
		int offset = hour - ZonedDateTime.now(ZoneOffset.UTC).getHour();
		offset = offset > 14 ? offset - 24 : offset < -12 ? offset + 24 : offset;
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
	}

	/** With config iNetKa the keep-alive checks the connection every 5 minutes during the day. */
	@Test
	public void keepAliveDuringTheDay() throws Exception {
		EventFixture.eventDownloaded();
		ScheduledAlarm keepAlive = alarm(McLippertChecker.class);
		assertEquals(AlarmManager.RTC_WAKEUP, keepAlive.getType());
		assertEquals(300000, keepAlive.getIntervalMs());

		TimeZone zone = TimeZone.getDefault();
		int before = StubServer.received("connectioncheck.asp").size();
		try {
			localHour(12);
			fire(McLippertChecker.class);
		} finally {
			TimeZone.setDefault(zone);
		}
		assertEquals(before + 1, StubServer.received("connectioncheck.asp").size());
	}

	/** Outside 10:00–16:59 the keep-alive sends nothing and cancels its alarm. */
	@Test
	public void keepAliveStopsAtNight() throws Exception {
		EventFixture.eventDownloaded();
		TimeZone zone = TimeZone.getDefault();
		int before = StubServer.received("connectioncheck.asp").size();
		try {
			localHour(20);
			fire(McLippertChecker.class);
		} finally {
			TimeZone.setDefault(zone);
		}
		assertEquals(before, StubServer.received("connectioncheck.asp").size());
		assertNull(alarm(McLippertChecker.class));
	}

	/** When the schedule import finds the slides of a downloaded presentation changed, they are fetched again. */
	@Test
	public void changedSlidesDownloadedAgain() throws Exception {
		EventFixture.eventDownloaded();
		EventScribeApplication app = EventScribeApplication.getInstance();
		Conference conference = Conference.getConference(EventFixture.EVENT_ID);
		new PresentationDao(app, conference).findPresentation("101").downloadSlides(false);
		Robolectric.buildIntentService(QueueService.class, startedService(QueueService.class)).create().handleIntent();
		Presentation presentation = new PresentationDao(app, conference).findPresentation("101");
		for (int i = 0; i < 100 && !presentation.hasDownloadedFiles(false); i++) {
			EventFixture.idle(100);
		}
		assertTrue(presentation.hasDownloadedFiles(false));
		List<Map<String, String>> slide2 = StubServer.received("1001-h101-002.jpg");
		int before = slide2.size();

		// the stored schedule row has older slides than the server's
		ScheduleDao schedules = new ScheduleDao(app, conference);
		ScheduleData schedule = schedules.getScheduleForPresentation("101");
		schedule.setPscus("1450000000");
		schedules.update2(schedule);
		assertTrue(new DownloadRunner(conference).download(12));

		Intent update = startedService(ScheduleUpdaterService.class);
		assertEquals(schedule.getScheduleID(), update.getStringArrayListExtra("scheduleIds").get(0));
		Robolectric.buildIntentService(ScheduleUpdaterService.class, update).create().handleIntent();
		Robolectric.buildIntentService(QueueService.class, startedService(QueueService.class)).create().handleIntent();
		for (int i = 0; i < 100 && slide2.size() == before; i++) {
			EventFixture.idle(100);
		}
		assertEquals(before + 1, slide2.size());
	}
}
