package com.velnevio.mydefaultpname.booths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.booths.hub.ExhibitorHubActivity;
import com.velnevio.mydefaultpname.booths.notes.ExhibitorNoteTakingActivity;
import com.velnevio.mydefaultpname.booths.speakers.BoothSpeakerDisplayActivity;
import com.velnevio.mydefaultpname.booths.ui.MapJsBridge;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;
import com.velnevio.mydefaultpname.sync.SyncNowService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The exhibitors, their booths and the expo map, from the event's home through the app's own screens,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorJobsTest {

	/**
	 * The event download and every sync push go to this server, so it must be running before any
	 * screen is built.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** The event downloaded (exhibitor feed included), then the booth screen of a booth, as the list opens it. */
	static BoothDisplayActivity showBooth(String boothId) throws Exception {
		// The booth screen reads its booth from the downloaded exhibitor feed, so the event must
		// be in place before the activity is created.
		EventFixture.eventDownloaded();
		Intent intent = new Intent(EventScribeApplication.getInstance(), BoothDisplayActivity.class).putExtra("boothId", boothId);
		BoothDisplayActivity display = Robolectric.buildActivity(BoothDisplayActivity.class, intent).setup().get();
		// Gives the screen's background loading time to finish before callers read its texts or
		// click its buttons.
		EventFixture.idle(300);
		return display;
	}

	/** The view that shows a text or image description (or its clickable parent). */
	static View find(View root, String text) {
		// Only an exact match of the whole text or content description counts. A view that is not
		// visible does not match, but its children are still searched.
		if (root.getVisibility() == View.VISIBLE && (text.equals(String.valueOf(root.getContentDescription()))
				|| root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
			View view = root;
			// Climbs to the nearest ancestor with a click listener. The climb stops at the top
			// view, whose parent is not a View.
			while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
				view = (View) view.getParent();
			}
			// If no ancestor listens, the matched view itself is returned, so performClick on it
			// does nothing rather than failing.
			return view.hasOnClickListeners() ? view : root;
		}
		// Depth first in child order: the first match wins when two views show the same text.
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void click(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		// Fails with the text and screen name instead of a NullPointerException on performClick.
		assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName(), view);
		view.performClick();
	}

	/** Runs the sync services the screens started (SyncNowService: one queued row each). */
	static void runSyncs() {
		Intent started;
		// Drains every service the screens started. Only SyncNowService intents are run; any other
		// started service is dropped unrun.
		while ((started = shadowOf(EventScribeApplication.getInstance()).getNextStartedService()) != null) {
			if (started.getComponent().getClassName().equals(SyncNowService.class.getName())) {
				// Each queued intent gets its own service instance, and handleIntent runs
				// synchronously. Its push has reached the server when this returns.
				Robolectric.buildIntentService(SyncNowService.class, started).create().handleIntent();
			}
		}
	}

	static Map<String, String> lastReceived(String endpoint) {
		List<Map<String, String>> received = StubServer.received(endpoint);
		// Pushes add up across a test, so the newest one is returned. After two clicks this is the
		// second push.
		assertTrue("nothing sent to " + endpoint, received.size() > 0);
		return received.get(received.size() - 1);
	}

	/** Home tile "Exhibitors" → expo hub (info, hours, schedule) → booth list → a booth. */
	@Test
	public void browseExhibitorsFromTheHubToABooth() throws Exception {
		EventFixture.eventDownloaded();
		Activity home = Robolectric.buildActivity(BrickWallActivity.class).setup().get();
		EventFixture.idle(500);
		click(home, "Exhibitors");
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(ExhibitorHubActivity.class.getName(), next.getComponent().getClassName());

		Activity hub = Robolectric.buildActivity(ExhibitorHubActivity.class, next).setup().get();
		String shown = EventFixture.texts(hub);
		assertTrue(shown, shown.contains("Visit our exhibitors in Hall B."));
		// The hub shows day, date, opening and closing time as separate lines.
		assertTrue(shown, shown.contains("Friday\n5/13/2016\n10:00 AM\n3:00 PM"));
		click(hub, "Booth List");
		next = EventFixture.nextStartedActivity();
		assertEquals(BoothSearchActivity.class.getName(), next.getComponent().getClassName());

		Activity list = Robolectric.buildActivity(BoothSearchActivity.class, next).setup().get();
		EventFixture.idle(500);
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		// The downloaded event has three booths.
		assertEquals(3, rows.getAdapter().getCount());
		assertTrue(EventFixture.texts(list).contains("Acme Pharma (101)"));
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		next = EventFixture.nextStartedActivity();
		assertEquals(BoothDisplayActivity.class.getName(), next.getComponent().getClassName());
		// Checks that the started booth is the adapter's item at the clicked position, rather than
		// a fixed id.
		assertEquals(((BoothData) rows.getAdapter().getItem(1)).getBoothID(), next.getStringExtra("boothId"));
	}

	/** The booth screen's Bookmark and Mark Visited buttons store the flags and push them (FavPushEx). */
	@Test
	public void bookmarkAndVisitABooth() throws Exception {
		BoothDisplayActivity display = showBooth("601");
		assertTrue(EventFixture.texts(display).contains("Acme Pharma\nBooth 101"));
		click(display, "Bookmark");
		// The trailing newline anchors the end of the word in the footer's text.
		assertTrue("the footer's word did not follow the bookmark", EventFixture.texts(display).contains("Bookmarked\n"));
		runSyncs();
		Map<String, String> push = lastReceived("favpushex2016-01.asp");
		assertEquals("601", push.get("boothID"));
		assertEquals("1", push.get("isScheduled"));
		assertEquals("0", push.get("isVisited"));

		click(display, "Mark Visited");
		runSyncs();
		push = lastReceived("favpushex2016-01.asp");
		// The visit push also resends the bookmark flag: isScheduled stays 1 alongside isVisited.
		assertEquals("1", push.get("isScheduled"));
		assertEquals("1", push.get("isVisited"));
		// The flags must also be stored locally, not only pushed.
		BoothDao dao = new BoothDao(display, display.getConference());
		BoothData stored = dao.getById("601");
		dao.close();
		assertEquals("1", stored.getBookmarked());
		assertEquals("1", stored.getVisited());
	}

	/**
	 * The booth screen's floor map loads the map image and the page, which gets every booth; Locate Booth
	 * highlights the booth; a booth tapped on the map opens.
	 */
	@Test
	public void locateTheBoothOnTheExpoMap() throws Exception {
		BoothDisplayActivity display = showBooth("602");
		// The map image and page take longer than the 300 that showBooth waits.
		EventFixture.idle(1500);
		WebView map = (WebView) display.findViewById(R.id.map);
		assertEquals("file:///android_asset/exhibitor_map.html", shadowOf(map).getLastLoadedUrl());

		// the page has loaded: the booths' coordinates go to it
		shadowOf(map).getWebViewClient().onPageFinished(map, shadowOf(map).getLastLoadedUrl());
		// The coordinates are sent only once onPageFinished has run. Before that the last URL is
		// the page itself.
		assertEquals("javascript:setCoords()", shadowOf(map).getLastLoadedUrl());
		click(display, "Locate Booth");
		// The highlight call takes the booth id (602), not the booth number shown on the screen.
		assertEquals("javascript:highlightBooth(602);", shadowOf(map).getLastLoadedUrl());

		// a tap on another booth of the map (the page calls the bridge) opens that booth
		((MapJsBridge) shadowOf(map).getJavascriptInterface("ExhibitorMapFunction")).boothSelected("603");
		// The bridge call alone must start the other booth's screen; no click on the activity is
		// involved.
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(BoothDisplayActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("603", next.getStringExtra("boothId"));
	}

	/** Take Notes opens the note popup; the saved note, text and recording, is pushed (exNotesPush). */
	@Test
	public void takeANoteOnAnExhibitor() throws Exception {
		BoothDisplayActivity display = showBooth("601");
		click(display, "Take Notes");
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(ExhibitorNoteTakingActivity.class.getName(), next.getComponent().getClassName());

		ExhibitorNoteTakingActivity popup = Robolectric.buildActivity(ExhibitorNoteTakingActivity.class, next).setup().get();
		((EditText) popup.findViewById(R.id.exNoteET)).setText("Ask about the trial data");
		// a voice note: Record, (the recorder's output, which Robolectric's recorder does not write), Stop
		shadowOf(popup.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		// Recording needs RECORD_AUDIO, granted just above; without it Record would not start the
		// recorder.
		click(popup, "Record");
		byte[] audio = "sample m4a audio".getBytes(StandardCharsets.UTF_8);
		// Written between Record and Stop, under the name the popup gives the recording, so Stop
		// and Save find a file to keep.
		Files.write(new File(popup.getFilesDir(), "77-1001-X1-601.m4a").toPath(), audio);
		click(popup, "Stop");
		click(popup, "Save");
		// Save closes the popup itself.
		assertTrue(popup.isFinishing());

		runSyncs();
		Map<String, String> push = lastReceived("exnotespush2015-01.asp");
		assertEquals("Ask about the trial data", push.get("CompanyNotes"));
		// The note is keyed by the exhibitor's company id (X1), not the booth id 601.
		assertEquals("X1", push.get("CompanyID"));
		assertEquals(EventFixture.ACCOUNT_ID, push.get("AccountID"));
		// The uploaded recording must come back from the server byte for byte as written above.
		try (InputStream kept = new URL("http://www.conference-app.example/uploads/exnotes/77-1001-X1-601.m4a").openStream()) {
			assertArrayEquals(audio, kept.readAllBytes());
		}
	}

	/** Make Contact shows the booth's contact; Co-Exhibitors lists them; Brochure and Website open their links. */
	@Test
	public void contactsCoExhibitorsBrochureAndWebsite() throws Exception {
		BoothDisplayActivity display = showBooth("601");
		click(display, "Make Contact");
		Intent next = EventFixture.nextStartedActivity();
		Activity contact = Robolectric.buildActivity(BoothSpeakerDisplayActivity.class, next).setup().get();
		assertTrue(EventFixture.texts(contact).contains("Laura Weiss"));

		// The booth screen stays usable after starting other screens, so its buttons can be
		// clicked in turn.
		click(display, "Co-Exhibitors");
		next = EventFixture.nextStartedActivity();
		Activity co = Robolectric.buildActivity(CoExhibitorActivity.class, next).setup().get();
		EventFixture.idle(300);
		assertTrue(EventFixture.texts(co).contains("Delta Labs"));
		ListView coList = (ListView) co.findViewById(android.R.id.list);
		coList.performItemClick(coList.getChildAt(0), 0, 0);
		// A co-exhibitor opens in the app's web view through the webviewUrl extra, not as
		// ACTION_VIEW data.
		assertEquals("http://www.vendor.example/delta", EventFixture.nextStartedActivity().getStringExtra("webviewUrl"));

		click(display, "Brochure");
		// The link carries the event id 1001 and booth 601's company id X1.
		assertEquals("http://www.conference-app.example/app/files/1001/brochure-X1.pdf",
				EventFixture.nextStartedActivity().getDataString());
		click(display, "Website");
		assertEquals("http://www.vendor.example/acme", EventFixture.nextStartedActivity().getDataString());
	}

	/** "Send Me Information" sends the user's request to the exhibitor (ExhibitorSendInfo). */
	@Test
	public void sendMeInformation() throws Exception {
		BoothDisplayActivity display = showBooth("603");
		click(display, "Send Me Information");
		runSyncs();
		Map<String, String> sent = lastReceived("exhibitorsendinfo.asp");
		// Booth 603 belongs to company X3; both ids are sent.
		assertEquals("X3", sent.get("CompanyID"));
		assertEquals("603", sent.get("BoothID"));
		assertEquals(EventFixture.ACCOUNT_ID, sent.get("AccountID"));
	}

	/** Opening a booth counts an impression of its exhibitor (ExhibitorTrackingUpdate). */
	@Test
	public void viewingABoothTracksAnImpression() throws Exception {
		// Opening the booth alone queues the tracking push; no click is needed.
		showBooth("602");
		runSyncs();
		Map<String, String> tracked = lastReceived("exhibitortrackingupdate.asp");
		assertEquals("X2", tracked.get("CompanyID"));
		assertEquals(EventFixture.EVENT_ID, tracked.get("EventId"));
		assertEquals(EventFixture.ACCOUNT_ID, tracked.get("AccountID"));
	}

	/** Scanning a booth's QR code opens that booth. */
	@Test
	public void scanABoothQrCode() throws Exception {
		EventFixture.eventDownloaded();
		// created only: its camera preview does not run under Robolectric
		SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class).create().get();
		// The booth is taken from the code's BoothID query value.
		scanner.handleResult(new Result("http://www.vendor.example/expo?BoothID=603", null, null, BarcodeFormat.QR_CODE));
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(BoothDisplayActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("603", next.getStringExtra("boothId"));
		// The scanner closes itself once it has started the booth screen.
		assertTrue(scanner.isFinishing());
	}
}
