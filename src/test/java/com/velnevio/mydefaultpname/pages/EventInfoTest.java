/*
 * Robolectric tests that reach the event's info pages from the tile home and check what each page
 * row starts. Each test starts the stub server and downloads the sample event. The `openEventInfo`
 * helper follows the More and Event Info taps to the pages list, and `tapPage` clicks a row by
 * position and returns the intent it started. Rows 0, 1 and 2 are the html, PDF and sponsors
 * pages, in the order the first test checks. The PDF cases wait for a file that the event update
 * writes in the background before they tap.
 */
package com.velnevio.mydefaultpname.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.AboutEventActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventInfoActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.booths.BoothSearchActivity;
import com.velnevio.mydefaultpname.home.BrickWallActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The event's "more info" pages of the config (html, PDF, sponsors), from the grab bag's Event Info tile. */
@RunWith(RobolectricTestRunner.class)
public class EventInfoTest {

	/**
	 * Each test needs the stub server running before it opens the event.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/**
	 * Downloads the sample event, opens the tile home, taps More and then Event Info on the screen
	 * that opens, checks that the second tap targets EventInfoActivity and returns that activity
	 * started.
	 */
	private static Activity openEventInfo() throws Exception {
		EventFixture.eventDownloaded();
		Activity home = EventFixture.open(new Intent(EventScribeApplication.getInstance(), BrickWallActivity.class));
		Intent info = EventFixture.tap(EventFixture.open(EventFixture.tap(home, "More")), "Event Info");
		assertEquals(EventInfoActivity.class.getName(), info.getComponent().getClassName());
		return EventFixture.open(info);
	}

	/**
	 * Clicks a row with a null view and the position as its id, lets queued work run for 300 ms,
	 * then removes and returns the next activity the application started; null means the tap
	 * started nothing.
	 */
	private static Intent tapPage(Activity pages, int position) throws Exception {
		ListView list = pages.findViewById(android.R.id.list);
		list.performItemClick(null, position, position);
		EventFixture.idle(300);
		return shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity();
	}

	@Test
	public void eachPageOpensAsItsTypeSays() throws Exception {
		Activity pages = openEventInfo();
		// The screen's text must begin with these four titles in this order, which fixes the
		// positions 0 to 2 tapped below.
		assertTrue(EventFixture.texts(pages).startsWith("About the Congress\nProgram (PDF)\nOur Sponsors\nEvent Info\n"));

		Intent html = tapPage(pages, 0);
		assertEquals(AboutEventActivity.class.getName(), html.getComponent().getClassName());
		Activity about = EventFixture.open(html);
		// The html page is loaded into the web view as data with a base URL, so the shadow's last
		// such call holds the text shown.
		String shown = shadowOf((WebView) about.findViewById(R.id.social_webview)).getLastLoadDataWithBaseURL().data;
		assertTrue(shown, shown.contains("Two days of sessions on cardiology and oncology in Springfield."));

		File program = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "program.pdf");
		// Polls every 100 ms for at most 200 tries, about 20 seconds; if the file never appears
		// the loop just ends and the tap below runs anyway.
		for (int i = 0; i < 200 && !program.exists(); i++) {
			Thread.sleep(100); // saved to the downloads by the event update, in the background
		}
		Intent pdf = tapPage(pages, 1);
		// The PDF row starts an intent typed as a PDF with the file as its data, so the type and
		// the path are what is checked.
		assertEquals("application/pdf", pdf.getType());
		assertTrue(pdf.getData().getPath().endsWith("/program.pdf"));

		Intent sponsors = tapPage(pages, 2);
		assertEquals(BoothSearchActivity.class.getName(), sponsors.getComponent().getClassName());
		// The sponsors page opens the booth search screen with isSponsors set to true.
		assertTrue(sponsors.getBooleanExtra("isSponsors", false));
	}

	@Test
	public void pdfPageNotYetDownloadedIsOnlyAnnounced() throws Exception {
		Activity pages = openEventInfo();
		File program = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "program.pdf");
		// Waits for the background download to finish, so the delete below removes a file that is
		// already complete.
		for (int i = 0; i < 200 && !program.exists(); i++) {
			Thread.sleep(100);
		}
		// delete returns false if the file never appeared, which fails the test here.
		assertTrue(program.delete());

		// With the file gone, the tap starts no activity and only shows a toast.
		assertNull(tapPage(pages, 1));
		assertEquals("PDF has not been downloaded yet.  Please try again later.", ShadowToast.getTextOfLatestToast());
	}
}
