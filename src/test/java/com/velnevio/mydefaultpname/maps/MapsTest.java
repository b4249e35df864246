/*
 * Walks from the home grid's Exhibitors tile, through the hub's Floorplan button, to the map
 * screen. It then pages to the next map with the right-traverse menu item, checking each map by
 * the activity title and checking that the second map has a drawable. A second test logs in to
 * event 1002, opens the map screen directly, and expects a hidden progress bar and no image, so an
 * event without maps leaves the screen empty rather than loading.
 */
package com.velnevio.mydefaultpname.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.MapTraverseActivity;
import com.velnevio.mydefaultpname.booths.hub.ExhibitorHubActivity;
import com.velnevio.mydefaultpname.home.BrickWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The event maps of the config, from the exhibitor hub's floorplan button, one at a time. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	@Test
	public void floorplanShowsTheMapsOneAtATime() throws Exception {
		EventFixture.eventDownloaded();
		Activity home = EventFixture.open(new Intent(EventScribeApplication.getInstance(), BrickWallActivity.class));
		Intent hub = EventFixture.tap(home, "Exhibitors");
		assertEquals(ExhibitorHubActivity.class.getName(), hub.getComponent().getClassName());
		// The hub is opened and tapped in one step; only the Intent that its Floorplan button
		// started is kept.
		Intent maps = EventFixture.tap(EventFixture.open(hub), "Floorplan");
		assertEquals(MapTraverseActivity.class.getName(), maps.getComponent().getClassName());

		Activity map = EventFixture.open(maps);
		// The first map's name is the activity title as soon as the screen opens.
		assertEquals("Hall A", map.getTitle().toString());
		shadowOf(map).clickMenuItem(R.id.right_traverse);
		// The idle lets the next map's image load before its title and drawable are checked.
		EventFixture.idle(500);
		assertEquals("Exhibit Hall", map.getTitle().toString());
		assertNotNull(((android.widget.ImageView) map.findViewById(R.id.newsImage)).getDrawable());
	}

	@Test
	public void eventWithoutMapsShowsNoMap() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1002");
		EventFixture.downloadEvent(EventFixture.logIn("first.tester@demo.example", "AK6001X"));

		Activity map = EventFixture.open(new Intent(EventScribeApplication.getInstance(), MapTraverseActivity.class));
		// A hidden progress bar shows the screen is not still loading, so the null drawable below
		// means there is no map rather than one still on its way.
		assertEquals(View.GONE, map.findViewById(R.id.progBar).getVisibility());
		assertEquals(null, ((android.widget.ImageView) map.findViewById(R.id.newsImage)).getDrawable());
	}
}
