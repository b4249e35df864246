/*
 * Checks the grab-bag grid screen in two cases. In the first, the event is downloaded and the grid
 * is reached from the home grid's "More" tile; its tile labels must appear in order, and one of
 * them must lead on to the event info screen. In the second, the grid is opened directly with
 * widget id 999, which has no grid; it must stay empty, and a RetrieveData service must be started
 * instead. The stub server is started before each test, so the event download and later requests
 * get answers.
 */
package com.velnevio.mydefaultpname.grabbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventInfoActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.service.RetrieveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The grab-bag tile of the home grid opens its own grid, downloaded with the event (type 24). */
@RunWith(RobolectricTestRunner.class)
public class GrabBagTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	@Test
	public void grabBagTileOpensItsSubGrid() throws Exception {
		EventFixture.eventDownloaded();
		// The home is opened with a bare Intent. EventFixture.tap returns the Intent that the
		// tapped tile started rather than opening it, so each hop is opened explicitly with
		// EventFixture.open.
		Activity home = EventFixture.open(new Intent(EventScribeApplication.getInstance(), BrickWallActivity.class));

		Intent grabBag = EventFixture.tap(home, "More");
		assertEquals(GrabBagActivity.class.getName(), grabBag.getComponent().getClassName());
		Activity grid = EventFixture.open(grabBag);
		// The texts come back joined by newlines in display order, so this checks both the six
		// labels and their order.
		assertTrue(EventFixture.texts(grid).contains("Agenda\nNews\nTake a Photo\nE-mail My Summary\nEvent Info\nOur Sponsor\n"));
		assertEquals(EventInfoActivity.class.getName(), EventFixture.tap(grid, "Event Info").getComponent().getClassName());
	}

	@Test
	public void grabBagWithoutItsGridAsksForTheGridDownload() throws Exception {
		EventFixture.eventDownloaded();
		EventScribeApplication app = EventScribeApplication.getInstance();
		// The event download starts services of its own. Without draining them here, the
		// getNextStartedService call below would return one of those instead of the grid download.
		while (shadowOf(app).getNextStartedService() != null) {
			// forget the services of the event update
		}
		Activity grid = EventFixture.open(new Intent(app, GrabBagActivity.class).putExtra("grabBagWidgetIdExtra", "999"));

		// An empty string means the tiled wall holds no text at all, so no tile was built.
		assertEquals("", EventFixture.texts(((android.view.ViewGroup) grid.findViewById(com.velnevio.apic2016.R.id.tiled_wall))));
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(RetrieveData.class.getName(), download.getComponent().getClassName());
		assertEquals(23, download.getIntExtra("downloadTypeExtra", 0));
	}
}
