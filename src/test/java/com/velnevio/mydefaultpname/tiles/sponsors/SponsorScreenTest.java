package com.velnevio.mydefaultpname.tiles.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.grabbag.GrabBagActivity;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.sessions.SessionDayMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubserver.StubServer;

/** A tile with a sponsor screen shows the sponsor full screen, then opens the tile's own target. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "rx.internal.util", shadows = SponsorScreenTest.ShadowPlatformDependent.class)
public class SponsorScreenTest {

	/**
	 * RxJava asks the JVM's own class loader for android.os.Build, which cannot start outside Android (natives);
	 * on the test host it is "not Android", as RxJava itself falls back to when Build is missing.
	 */
	@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
	public static class ShadowPlatformDependent {
		@Implementation
		protected static int resolveAndroidApiVersion() {
			// Reports no Android API level, so RxJava takes its non-Android path on the test host.
			return 0;
		}
	}

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** From the start to the sponsor screen of the grab bag's "Our Sponsor" tile. */
	private static Activity openSponsorScreen() throws Exception {
		// The sponsor screen is reached the way a user would reach it: home, "More", then the
		// tile.
		EventFixture.eventDownloaded();
		Activity home = EventFixture.open(new Intent(EventScribeApplication.getInstance(), BrickWallActivity.class));
		Intent grabBag = EventFixture.tap(home, "More");
		// "More" must lead to the grab bag; otherwise the tile tap below would look in the wrong
		// screen.
		assertEquals(GrabBagActivity.class.getName(), grabBag.getComponent().getClassName());
		Intent sponsor = EventFixture.tap(EventFixture.open(grabBag), "Our Sponsor");
		assertEquals(SponsorScreenActivity.class.getName(), sponsor.getComponent().getClassName());
		return EventFixture.open(sponsor);
	}

	@Test
	public void sponsorTileShowsTheSponsorThenTheTilesTarget() throws Exception {
		Activity screen = openSponsorScreen();
		assertTrue(EventFixture.texts(screen).contains("[image: Acme Pharma]"));

		Intent next = EventFixture.nextStartedActivity(); // after the screen's time interval (3 s)
		assertEquals(SessionDayMenuActivity.class.getName(), next.getComponent().getClassName());
		// The sponsor screen closes itself once it opens the tile's target.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void tapOnTheSponsorOpensItsLink() throws Exception {
		Activity screen = openSponsorScreen();
		// Down and up at the same point 10 ms apart make a tap.
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));

		// The link opens as a VIEW Intent on the sponsor's address.
		Intent link = shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.vendor.example/acme", link.getDataString());
	}
}
