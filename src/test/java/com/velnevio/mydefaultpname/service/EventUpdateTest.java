/*
 * Checks the event update that RetrieveEventInfo runs against the stub server. The first download
 * stores every feed in the database and asks for each one. A second run asks for the feeds again
 * but not the unchanged exhibitors zip. An event whose config lacks some features never asks for
 * their feeds. The tests read the stored rows through the app's shared DatabaseHelper and count
 * the stub server's logged requests before and after each step, so the asserts compare against
 * earlier counts rather than absolute numbers.
 */
package com.velnevio.mydefaultpname.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.WifiRequiredActivity;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.dataset.PageData;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.maps.MapData;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.presentations.PresentationData;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The event update (service/RetrieveEventInfo) that the event's splash starts after login, and the rules its
 * downloads rest on (the per-feed gates of the config, the zip that is not fetched twice).
 */
@RunWith(RobolectricTestRunner.class)
public class EventUpdateTest {

	@Before
	public void startServer() throws Exception {
		// Only starts the server; each test runs its own download so it controls what is counted.
		StubServer.start();
	}

	private static <T> List<T> rows(Class<T> table) throws Exception {
		// Returns every stored row of one table, which is how the tests see what the update wrote.
		return DatabaseHelper.getInstance(EventScribeApplication.getInstance()).getTableDao(table).queryForAll();
	}

	@Test
	public void splashDownloadsEveryFeedOfTheEvent() throws Exception {
		Intent start = EventFixture.eventDownloaded();
		// After the download, the next screen is the first-run Wi-Fi preference screen.
		assertEquals(WifiRequiredActivity.class.getName(), start.getComponent().getClassName());

		List<ConfigInfo> configs = rows(ConfigInfo.class);
		assertEquals("Sample Medical Congress 2016", configs.get(0).getEventName());
		assertEquals("Hall A", rows(MapData.class).get(0).getLabel());
		// 3 pages and 2 grid rows are the counts in the stub data for this event.
		assertEquals(3, rows(PageData.class).size());
		assertEquals(2, rows(HomeScreenGrid.class).size()); // the home grid and the grab bag
		assertTrue(rows(PresentationData.class).size() > 0);
		assertTrue(rows(PosterData.class).size() > 0);
		for (String feed : new String[] { "eventinfo2016-02.asp", "home.json", "grabbag.json", "speaker2016-01.asp",
				"dockingpres2016-01.asp", "dockingschedule2016-02.asp", "userscheduledocking2016-01.asp",
				"posterdocking2015-01.asp", "exhibitors.zip", "attendees.zip", "appusers2016-01.asp",
				"messages2014-01.asp", "tasks2014-01.asp", "surveydocking2014-01.asp", "news2014-01.asp",
				"whoswho2016-01.asp", "leaderboard2016-01.asp" }) {
			// Each listed feed must have been asked for at least once; what was inside is not
			// checked here.
			assertTrue(feed + " was not asked for", StubServer.received(feed).size() > 0);
		}
		// the FAQ PDF is saved to the public downloads in the background
		File faq = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "faq.pdf");
		// The FAQ is saved off the main thread, so this sleeps in real time instead of idling the
		// looper: up to 200 times 100 ms, 20 seconds.
		for (int i = 0; i < 200 && !faq.exists(); i++) {
			Thread.sleep(100);
		}
		assertTrue(faq.exists());
		// and the logos of the presentations' sponsors are cached
		for (int i = 0; i < 100 && StubServer.received("sponsor-acme-logo.png").isEmpty(); i++) {
			Thread.sleep(100);
		}
		// Sponsor logos are fetched in the background too, so the same real-time wait applies, up
		// to 10 seconds.
		assertTrue(StubServer.received("sponsor-acme-logo.png").size() > 0);
	}

	@Test
	public void secondUpdateSkipsTheUnchangedZipButReadsTheFeedsAgain() throws Exception {
		EventFixture.eventDownloaded();
		// For example, if exhibitors.zip was asked for once by the first download, it must still
		// be once afterwards, while each feed must rise by exactly one.
		int zips = StubServer.received("exhibitors.zip").size();
		int configs = StubServer.received("eventinfo2016-02.asp").size();
		int posters = StubServer.received("posterdocking2015-01.asp").size();

		Intent update = new Intent(EventScribeApplication.getInstance(), RetrieveEventInfo.class)
				.putExtra("conferenceIdExtra", EventFixture.EVENT_ID);
		// The service is run directly with the event extra, outside the splash, as a second
		// update.
		Robolectric.buildIntentService(RetrieveEventInfo.class, update).create().handleIntent();

		assertEquals(zips, StubServer.received("exhibitors.zip").size());
		assertEquals(configs + 1, StubServer.received("eventinfo2016-02.asp").size());
		assertEquals(posters + 1, StubServer.received("posterdocking2015-01.asp").size());
	}

	@Test
	public void featuresTheEventLacksAreNotDownloaded() throws Exception {
		EventFixture.loadContainer();
		// Event 1002 is entered from the container, and the counts are taken before login, so any
		// request its download made for these feeds would raise them.
		EventFixture.launchEvent("1002");
		int posters = StubServer.received("posterdocking2015-01.asp").size();
		int booths = StubServer.received("exhibitors.zip").size();
		int tasks = StubServer.received("tasks2014-01.asp").size();
		int grids = StubServer.received("home.json").size();

		EventFixture.downloadEvent(EventFixture.logIn("first.tester@demo.example", "AK6001X"));

		assertEquals("Sample Autumn Symposium 2016", EventScribeApplication.getConfigInfo().getEventName());
		// Stored presentations show the download ran; the four unchanged counts show that posters,
		// exhibitors, tasks and the home grid were skipped.
		assertTrue(rows(PresentationData.class).size() > 0);
		assertEquals(posters, StubServer.received("posterdocking2015-01.asp").size());
		assertEquals(booths, StubServer.received("exhibitors.zip").size());
		assertEquals(tasks, StubServer.received("tasks2014-01.asp").size());
		assertEquals(grids, StubServer.received("home.json").size());
	}
}
