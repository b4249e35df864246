/*
 * Opens the two home screen styles with the plain Intent the start screen uses, then checks what
 * they show and where taps lead. On the tile home, the tests check the tile labels, the newest
 * message and the banner. They also check that a tile and a banner start their targets, and that a
 * tile is refused with a toast for a second account. The classic home belongs to event 1002, whose
 * download leads to a content viewer first. It is driven by a touch in its image hotspot and a tap
 * on its ad, and that tap must also start a reporting service. The @Config qualifiers fix the same
 * screen size for every test.
 */
package com.velnevio.mydefaultpname.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.ContentViewerActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventInfoActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.HomeActivity;
import com.velnevio.mydefaultpname.reporting.ReportingData;
import com.velnevio.mydefaultpname.reporting.ReportingSaveService;
import com.velnevio.mydefaultpname.sessions.SessionDayMenuActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The tile home (home screen version 2, event 1001) and the classic home (version 1, event 1002), each opened as
 * the splash's start screen opens it, after the event update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeScreenTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** The Intent that the main screen opens from the event's start (no extras, as AppUtils.getStartIntent). */
	static Intent home(Class<?> type) {
		return new Intent(EventScribeApplication.getInstance(), type);
	}

	@Test
	public void tileHomeShowsTheGridAndItsTilesOpenTheirTargets() throws Exception {
		EventFixture.eventDownloaded();
		Activity home = EventFixture.open(home(BrickWallActivity.class));
		// The extra idle gives the grid's tiles, messages and banner time to fill in before their
		// texts are read.
		EventFixture.idle(1000);

		String shown = EventFixture.texts(home);
		assertTrue(shown, shown.contains("Schedule\nSpeakers\nMy Schedule\nExhibitors\nMessages\n"));
		assertTrue(shown, shown.contains("Room change")); // the newest message, in the messages tile
		// Image views are read back as "[image: …]" with their description, which is how the
		// banner is recognised without text of its own.
		assertTrue(shown, shown.contains("[image: Beta Devices]")); // the sticky banner

		assertEquals(SessionDayMenuActivity.class.getName(), EventFixture.tap(home, "Schedule").getComponent().getClassName());
		Intent sponsor = EventFixture.tap(home, "Beta Devices");
		assertEquals(Intent.ACTION_VIEW, sponsor.getAction());
		assertEquals("http://www.vendor.example/beta", sponsor.getDataString());
	}

	@Test
	public void tileOfAHigherAccessLevelIsRefused() throws Exception {
		// The container load, event launch, login and download are done step by step rather than
		// through eventDownloaded, so that a different account can be logged in.
		EventFixture.loadContainer();
		EventFixture.launchEvent(EventFixture.EVENT_ID);
		EventFixture.downloadEvent(EventFixture.logIn("second.tester@demo.example", "PLACEHOLDER_PASSWORD_2"));
		Activity home = EventFixture.open(home(BrickWallActivity.class));

		// A null Intent means the tap started nothing; the toast carries the reason for the
		// refusal.
		assertNull(EventFixture.tap(home, "Exhibitors"));
		assertEquals("The exhibitor guide is for full registrants.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void classicHomeOpensItsHotspotsAndReportsItsAds() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1002");
		// downloadEvent returns the Intent of the first screen after the download. For this event
		// that is the content viewer, so the home is opened directly instead of following it.
		Intent start = EventFixture.downloadEvent(EventFixture.logIn("first.tester@demo.example", "AK6001X"));
		assertEquals(ContentViewerActivity.class.getName(), start.getComponent().getClassName()); // terms first
		Activity home = EventFixture.open(home(HomeActivity.class));

		// the home image: a tap inside the hotspot of the config's mapdata opens its section
		ArrayList<View> menu = new ArrayList<>();
		home.getWindow().getDecorView().findViewsWithText(menu, "Menu", View.FIND_VIEWS_WITH_TEXT);
		// The image is found through the "Menu" label: three parents up, then that group's first
		// child. A layout change that moves either one breaks this lookup.
		ImageView image = (ImageView) ((ViewGroup) menu.get(0).getParent().getParent().getParent()).getChildAt(0);
		// Only an ACTION_UP is sent, at the image's centre, so the hotspot must cover that point.
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, image.getWidth() / 2, image.getHeight() / 2, 0));
		Intent spot = shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity();
		assertEquals(EventInfoActivity.class.getName(), spot.getComponent().getClassName());

		// the ad of the config's submenuSpot1 ("link|external|label|url") is reported and opened in the browser
		Intent ad = EventFixture.tap(home, "Acme Pharma");
		assertEquals("http://www.vendor.example/acme", ad.getDataString());
		Intent report = null;
		// Every queued service is drained and the last ReportingSaveService is kept, since other
		// services can be queued before or after it.
		for (Intent started; (started = shadowOf(EventScribeApplication.getInstance()).getNextStartedService()) != null; ) {
			if (started.getComponent().getClassName().equals(ReportingSaveService.class.getName())) {
				report = started;
			}
		}
		assertNotNull(report);
		// The report travels as a serializable extra; its data type names the kind of click that
		// was recorded.
		assertEquals("MainScreenAdClicks", ((ReportingData) report.getSerializableExtra("reportingData")).getDataType());
	}
}
