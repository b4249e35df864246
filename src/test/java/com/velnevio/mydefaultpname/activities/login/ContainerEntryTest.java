/*
 * Drives the container screens under Robolectric against the stub server, which is started before
 * every test. Each test loads the container through EventFixture, builds the tile wall, search or
 * select activity, and taps a tile or list row. It then checks which screen the started Intent
 * opens and which event the application state now holds. Background loading is given time with
 * EventFixture.idle before list texts are read, and request counts are taken just before an action
 * so the check covers only that action.
 */
package com.velnevio.mydefaultpname.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BannerActivity;
import com.velnevio.mydefaultpname.ContainerLoadActivity;
import com.velnevio.mydefaultpname.ContainerSearchActivity;
import com.velnevio.mydefaultpname.ContainerSelectActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.activities.DelegatedActivity;
import com.velnevio.mydefaultpname.container.ContainerTileWallActivity;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The container's events, their search, and launching one of them. */
@RunWith(RobolectricTestRunner.class)
public class ContainerEntryTest {

	/**
	 * Runs before each test, so every request the app sends in a test is answered by the stub and
	 * recorded where received() can count it.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** The start loads the container; its "All Events" tile opens the search, which finds one event. */
	@Test
	public void searchFindsAnEventOfTheContainer() throws Exception {
		// loadContainer returns the Intent that opens the wall, so the built wall shows the
		// container's tiles.
		Activity wall = Robolectric.buildActivity(ContainerTileWallActivity.class, EventFixture.loadContainer())
				.setup().get();
		Screens.clickDescribed(wall, "All Events");
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(ContainerSearchActivity.class.getName(), next.getComponent().getClassName());

		ContainerSearchActivity search = Robolectric.buildActivity(ContainerSearchActivity.class, next).setup().get();
		// Idling lets pending looper work post the search results before texts() reads the visible
		// views.
		EventFixture.idle(1000);
		String shown = EventFixture.texts(search);
		assertTrue(shown, shown.contains("Sample Medical Congress 2016"));
		assertTrue(shown, shown.contains("Sample Autumn Symposium 2016"));

		((EditText) search.findViewById(R.id.search_box)).setText("autumn");
		EventFixture.idle(1000);
		shown = EventFixture.texts(search);
		assertTrue(shown, shown.contains("Sample Autumn Symposium 2016"));
		assertFalse(shown, shown.contains("Sample Medical Congress 2016"));

		ListView list = search.findViewById(android.R.id.list);
		// Row 0 is the autumn symposium, since the medical congress was filtered out; picking it
		// stores its ID, 1002, in the app info.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(DelegatedActivity.class.getName(), EventFixture.nextStartedActivity().getComponent().getClassName());
		assertEquals("1002", EventScribeApplication.getAppInfo().getEventID());
	}

	/** An event's tile launches it: the event's login entry screen opens, its config downloads after login. */
	@Test
	public void eventTileLaunchesTheEvent() throws Exception {
		Activity wall = Robolectric.buildActivity(ContainerTileWallActivity.class, EventFixture.loadContainer())
				.setup().get();
		Screens.clickDescribed(wall, "Sample Medical Congress 2016");
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(DelegatedActivity.class.getName(), next.getComponent().getClassName());
		// The tapped tile's event ID is saved to user prefs under loadedEventID before the entry
		// screen opens.
		assertEquals("1001", CurrentUserPrefs.getValue("loadedEventID"));
		Activity entry = Robolectric.buildActivity(DelegatedActivity.class, next).setup().get();
		assertTrue(EventFixture.texts(entry).contains("Welcome to the Sample Medical Congress 2016 app."));

		// after the login the splash downloads the event's config (LoadConfigTask) and opens the event
		Intent banner = EventFixture.logIn(EventFixture.EMAIL, EventFixture.PASSWORD);
		// Counted right before the splash so the greater count proves the splash itself fetched
		// eventinfo, whatever earlier steps sent.
		int before = StubServer.received("eventinfo2016-02.asp").size();
		Screens.splash(banner);
		assertTrue(StubServer.received("eventinfo2016-02.asp").size() > before);
		assertEquals("Sample Medical Congress 2016", EventScribeApplication.getConfigInfo().getEventName());
	}

	/** A container of several containers: the chosen event is loaded by the start screen again and launched. */
	@Test
	public void selectedEventIsLaunchedByTheStart() throws Exception {
		EventFixture.loadContainer();
		ContainerSelectActivity select = Robolectric.buildActivity(ContainerSelectActivity.class).setup().get();
		EventFixture.idle(1000);
		ListView list = select.findViewById(android.R.id.list);
		// The row order is not fixed here, so the row is chosen from the list text: if it begins
		// with the autumn event, the medical congress (1001) is at position 1, otherwise at 0.
		int position = EventFixture.texts(list).startsWith("Sample Autumn") ? 1 : 0;
		list.performItemClick(list.getChildAt(position), position, 0);
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(ContainerLoadActivity.class.getName(), next.getComponent().getClassName());
		// The chosen ID reaches ContainerLoadActivity as an extra; that screen loads the event
		// again and opens its delegated entry screen.
		assertEquals("1001", next.getStringExtra("containerEventIdExtra"));

		Robolectric.buildActivity(ContainerLoadActivity.class, next).setup();
		next = EventFixture.nextStartedActivity();
		assertEquals(DelegatedActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1001", EventScribeApplication.getAppInfo().getEventID());
	}

	/** Gate (d): an event logged in before opens without the login. */
	@Test
	public void loggedInEventSkipsTheLogin() throws Exception {
		// With a stored login for EVENT_ID, the launch goes straight to the banner with account
		// 5001 rather than to the login entry.
		EventFixture.loggedIn();
		Intent next = EventFixture.launchEvent(EventFixture.EVENT_ID);
		assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5001", EventScribeApplication.getAccountDetails().getAccountID());
	}
}
