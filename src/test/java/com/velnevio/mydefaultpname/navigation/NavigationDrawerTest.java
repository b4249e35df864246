/*
 * Tests the navigation drawer that the action bar's nav_menu item opens. Its static helpers are
 * also used by FaqTest. openDrawer must run first, since titles and tapItem work on the list it
 * returns. One test checks the drawer's titles for event 1001 and the services that "Event Update"
 * starts. The other shows that event 1002 gets a shorter list.
 */
package com.velnevio.mydefaultpname.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.HomeActivity;
import com.velnevio.mydefaultpname.config.RetrieveConfigInfoData;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.navigation.a.NavigationItem;
import com.velnevio.mydefaultpname.service.RetrieveEventInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The navigation drawer that the action bar's menu item opens on the home screens. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** Opens the drawer with the action bar item, as BaseMenu does; returns its list. */
	public static ExpandableListView openDrawer(Activity activity) throws Exception {
		shadowOf(activity).clickMenuItem(R.id.nav_menu);
		EventFixture.idle(300);
		// The drawer's list exists in the activity only while the drawer is open; it is gone again
		// once the drawer closes.
		ExpandableListView list = activity.findViewById(android.R.id.list);
		assertNotNull("no drawer", list);
		return list;
	}

	/** The titles of the drawer's items, section labels included. */
	public static List<String> titles(ExpandableListView drawer) {
		List<String> titles = new ArrayList<>();
		ExpandableListAdapter adapter = drawer.getExpandableListAdapter();
		// Only the groups are read, and child items are not listed. Every group must be a
		// NavigationItem, or the cast fails.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			titles.add(((NavigationItem) adapter.getGroup(i)).getTitle());
		}
		return titles;
	}

	/** Taps the drawer's item with the title; returns the Intent of the activity this starts, or null. */
	public static Intent tapItem(ExpandableListView drawer, String title) throws Exception {
		// The group index is passed as both the flat position and the id. The flat position equals
		// the group index as long as no earlier group is expanded.
		int group = titles(drawer).indexOf(title);
		drawer.performItemClick(null, group, group);
		EventFixture.idle(300);
		// Returns null when the tap starts no activity, as with "Event Update", which only starts
		// services and shows a toast.
		return shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity();
	}

	@Test
	public void drawerListsTheEventsSectionsAndUpdatesTheEvent() throws Exception {
		EventFixture.eventDownloaded();
		EventScribeApplication app = EventScribeApplication.getInstance();
		// Empties the started-service queue, so that the two getNextStartedService calls after the
		// tap see only the services "Event Update" started.
		while (shadowOf(app).getNextStartedService() != null) {
			// forget the services of the first event update
		}
		Activity home = EventFixture.open(new Intent(app, BrickWallActivity.class));
		ExpandableListView drawer = openDrawer(home);
		assertEquals("[Apps, Events, Account, FAQ, Search My Schedule, Schedule, Notes Summary, Notes, Home, Event Update,"
				+ " Tools, Settings, Search, Education, Posters, People, Exhibitors]", titles(drawer).toString());

		tapItem(drawer, "Event Update");
		assertEquals("Event Data is being updated in the background.", ShadowToast.getTextOfLatestToast());
		// Services come out in the order they were started: the config download (eventId) first,
		// then the event info download (conferenceIdExtra), both for event 1001.
		Intent config = shadowOf(app).getNextStartedService();
		assertEquals(RetrieveConfigInfoData.class.getName(), config.getComponent().getClassName());
		assertEquals("1001", config.getStringExtra("eventId"));
		Intent update = shadowOf(app).getNextStartedService();
		assertEquals(RetrieveEventInfo.class.getName(), update.getComponent().getClassName());
		assertEquals("1001", update.getStringExtra("conferenceIdExtra"));
		EventFixture.idle(300);
		assertEquals(null, home.findViewById(android.R.id.list)); // the drawer closed
	}

	@Test
	public void drawerLeavesOutWhatTheEventDoesNotHave() throws Exception {
		// Event 1002 is loaded, launched, logged into and downloaded step by step. Its drawer
		// lacks FAQ, Schedule, Notes, Settings, Posters and Exhibitors, all of which event 1001
		// shows.
		EventFixture.loadContainer();
		EventFixture.launchEvent("1002");
		EventFixture.downloadEvent(EventFixture.logIn("first.tester@demo.example", "AK6001X"));
		Activity home = EventFixture.open(new Intent(EventScribeApplication.getInstance(), HomeActivity.class));

		assertEquals("[Apps, Events, Account, Search My Schedule, Notes Summary, Home, Event Update, Tools, Search,"
				+ " Education, People]", titles(openDrawer(home)).toString());
	}
}
