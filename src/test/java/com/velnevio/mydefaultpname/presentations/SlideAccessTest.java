/*
 * Checks that an account below the configured slide access level is refused slides and handouts on
 * a presentation's detail screen. The setup loads the container, launches the event, and downloads
 * it while logged in as the second test account. The test then taps each protected button and
 * expects a toast instead of a started screen.
 */
package com.velnevio.mydefaultpname.presentations;

import static com.velnevio.mydefaultpname.presentations.Screens.app;
import static com.velnevio.mydefaultpname.presentations.Screens.showPresentation;
import static com.velnevio.mydefaultpname.presentations.Screens.started;
import static com.velnevio.mydefaultpname.presentations.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.service.QueueService;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The slide access level (config slideAccessLevel "2,3") refuses slides and handouts to a level-1 account. */
@RunWith(RobolectricTestRunner.class)
public class SlideAccessTest {

	@Before
	public void logInAtLevelOne() throws Exception {
		StubServer.start();
		EventFixture.loadContainer();
		EventFixture.launchEvent(EventFixture.EVENT_ID);
		EventFixture.downloadEvent(EventFixture.logIn("second.tester@demo.example", "PLACEHOLDER_PASSWORD_2"));
	}

	@Test
	public void slidesHandoutAndDownloadsAreRefused() throws Exception {
		PresentationDisplayActivity detail = showPresentation("101");

		tap(detail, "View Slides");
		// Screens.started idles 300 ms before reading the next started activity, so null means the
		// tap opened nothing.
		assertNull(started());
		assertEquals("Slides are not available at your access level.", ShadowToast.getTextOfLatestToast());

		tap(detail, "Download All");
		assertNull(started());
		assertEquals("Slides are not available at your access level.", ShadowToast.getTextOfLatestToast());

		tap(detail, "Handout");
		assertNull(started());
		assertEquals("Handouts are not available at your access level.", ShadowToast.getTextOfLatestToast());
		// The handout is neither opened nor saved in Downloads.
		assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"h101.pdf").exists());

		// the bookmark is kept, but its slides are not downloaded
		tap(detail, "Bookmark");
		// Reads the stored presentation back through a fresh DAO, which is closed once the flag
		// has been read.
		PresentationDao dao = new PresentationDao(app(), Conference.getConference(EventFixture.EVENT_ID));
		assertTrue(dao.findPresentation("101").isBookmarked());
		dao.close();
		// Drains every service start recorded so far, so any QueueService start, whether from the
		// bookmark tap or from the setup, fails the test.
		for (Intent started; (started = shadowOf(app()).getNextStartedService()) != null; ) {
			assertFalse(started.getComponent().getClassName().equals(QueueService.class.getName()));
		}
	}
}
