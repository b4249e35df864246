/*
 * Checks, against the stub server, where each link on a presentation's detail screen leads: the
 * saved handout PDF, the video, materials, evaluation and CME pages, the audience response page,
 * and the personal summary screen's e-mail and web links. Before each test the stub server starts
 * and the event is downloaded, and the first-run screen's Intent is kept for the one test that
 * walks it. The imported Screens helpers open a presentation, tap a labelled control and take the
 * next started Intent. The webview helper then checks that an Intent targets the in-app web view
 * and returns its URL.
 */
package com.velnevio.mydefaultpname.presentations;

import static com.velnevio.mydefaultpname.presentations.Screens.app;
import static com.velnevio.mydefaultpname.presentations.Screens.open;
import static com.velnevio.mydefaultpname.presentations.Screens.service;
import static com.velnevio.mydefaultpname.presentations.Screens.showPresentation;
import static com.velnevio.mydefaultpname.presentations.Screens.started;
import static com.velnevio.mydefaultpname.presentations.Screens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.WebviewActivity;
import com.velnevio.mydefaultpname.WifiRequiredActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.personal_summary.PersonalSummaryActivity;
import com.velnevio.mydefaultpname.sync.SyncNowService;
import com.velnevio.mydefaultpname.tiles.MenuActionHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The links of a presentation: handout, video, materials, evaluation, badge, ARS, summary. */
@RunWith(RobolectricTestRunner.class)
public class PresentationLinksTest {

	/** The first screen after the event download: the first-run download preferences. */
	private Intent firstRun;

	@Before
	public void downloadEvent() throws Exception {
		StubServer.start();
		// Stored rather than opened, so each test chooses whether to walk the first-run screens;
		// only the Wi-Fi test does.
		firstRun = EventFixture.eventDownloaded();
	}

	/** The detail screen saves the handout PDF in Downloads; the Handout button then opens that file. */
	@Test
	public void handoutIsDownloadedAndOpened() throws Exception {
		PresentationDisplayActivity detail = showPresentation("101");
		File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "h101.pdf");
		// The PDF is written in the background, so this polls at most 50 times with 100 ms of
		// idling each, about 5 seconds; if it never appears, the read below throws.
		for (int i = 0; i < 50 && !pdf.exists(); i++) {
			EventFixture.idle(100);
		}
		// A byte-for-byte comparison with the stub server's source file, so a truncated or altered
		// download fails.
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/slides/1001/H101.pdf").toPath()),
				Files.readAllBytes(pdf.toPath()));

		// The Handout button opens the local file saved above, not a server URL, and sets the PDF
		// MIME type on the Intent.
		tap(detail, "Handout");
		Intent opened = started();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.fromFile(pdf), opened.getData());
		assertEquals("application/pdf", opened.getType());
	}

	/** Wi-Fi only chosen at the first run and no Wi-Fi: the handout is neither saved nor opened. */
	@Test
	public void handoutWaitsForWifiWhenWifiOnly() throws Exception {
		// Clicking high_btn picks Wi-Fi only at the first run, as the test's description states;
		// the test runs with no Wi-Fi connection.
		open(WifiRequiredActivity.class, firstRun).findViewById(R.id.high_btn).performClick();
		// Taken off the queue so that the later started() check sees only what the Handout tap
		// starts.
		started(); // the next first-run screen
		PresentationDisplayActivity detail = showPresentation("101");
		// A full second of idling, longer than the download test needed, so a missing file means
		// the save was skipped rather than still running.
		EventFixture.idle(1000);
		assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"h101.pdf").exists());

		tap(detail, "Handout");
		// The tap starts no activity; a toast explains why instead.
		assertNull(started());
		assertEquals("Cannot download if wifi is not connected.", ShadowToast.getTextOfLatestToast());
	}

	/** Video in the browser, materials and evaluation in the app's web view, a badge opens its page. */
	@Test
	public void videoMaterialsEvaluationAndBadgeLinks() throws Exception {
		// Presentation 102 has video, materials and evaluation links in the stub data; the video
		// leaves the app through ACTION_VIEW, while the other two go through webview(), which also
		// checks the target screen.
		PresentationDisplayActivity detail = showPresentation("102");
		tap(detail, "Video");
		Intent video = started();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("http://www.vendor.example/video/H102", video.getDataString());
		tap(detail, "Materials");
		assertEquals("http://www.vendor.example/materials/H102", webview(started()));
		tap(detail, "Evaluation");
		assertEquals("http://www.vendor.example/eval/H102", webview(started()));

		tap(showPresentation("101"), "CME");
		assertEquals("http://www.conference-app.example/app/files/1001/cme.pdf", webview(started()));
	}

	/** The audience response button opens the ARS page over https with the event and account fingerprints. */
	@Test
	public void audienceResponseOpensTheArsPage() throws Exception {
		// The efp and afp parameters are Base64 text joined with pipes: here event 1001,
		// presentation H101 and two zeros, then account 5001 and its key FT5001K7.
		tap(showPresentation("101"), "Audience Response");
		Uri ars = started().getData();
		assertEquals("https", ars.getScheme());
		assertEquals("www.app-host.example", ars.getHost());
		assertEquals("/app/ars/index.asp", ars.getPath());
		assertEquals("1001|H101|0|0", new String(Base64.decode(ars.getQueryParameter("efp"), Base64.DEFAULT)));
		assertEquals("5001|FT5001K7", new String(Base64.decode(ars.getQueryParameter("afp"), Base64.DEFAULT)));
	}

	/** The summary tile's screen e-mails the summary through the sync and opens it on the web. */
	@Test
	public void personalSummaryIsEmailedAndShown() throws Exception {
		// Home is opened through Navigator and its started Intent; action 39 then starts the
		// summary screen.
		Navigator.openHome(app());
		BrickWallActivity home = open(BrickWallActivity.class, started());
		new MenuActionHandler(Conference.getConference(EventFixture.EVENT_ID)).perform(home, 39);
		PersonalSummaryActivity summary = open(PersonalSummaryActivity.class, started());

		tap(summary, "Email My Summary");
		// The e-mail request is only queued by the tap, so it reaches the server when
		// SyncNowService's started Intent is run here by hand.
		Robolectric.buildIntentService(SyncNowService.class, service(SyncNowService.class)).create().handleIntent();
		EventFixture.idle(300);
		// The last request to the e-mail endpoint is the one this tap produced.
		Map<String, String> sent = StubServer.received("summarylauncheremail.asp")
				.get(StubServer.received("summarylauncheremail.asp").size() - 1);
		assertEquals("FT5001K7", sent.get("AccountKey"));
		assertEquals("1001", sent.get("AccountEventID"));
		assertEquals("Your summary has been emailed.", ShadowToast.getTextOfLatestToast());

		tap(summary, "View My Summary Online");
		// startsWith lets further parameters follow the account key, event ID and client ID.
		assertTrue(webview(started()).startsWith("https://www.conference-app.example/app/notes/summarylauncher.asp"
				+ "?AccountKey=FT5001K7&AccountEventID=1001&AccountClientID=77"));
	}

	/**
	 * Fails unless the Intent targets WebviewActivity, then returns the URL from its webviewUrl
	 * extra.
	 */
	private static String webview(Intent intent) {
		assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("webviewUrl");
	}
}
