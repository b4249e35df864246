/*
 * Tests the speaker screens: browsing with the City filter, the bios of a presentation's speakers,
 * favouriting a speaker with its sync, QR code scans, and the bookmark and search filters. Each
 * test starts from a stopped and restarted stub server and a fresh event download. Screens are
 * built directly with Robolectric from the Intents the app started and read with EventFixture
 * helpers. Views are found by walking the view tree depth first with the helpers at the bottom,
 * while runSync and pushed check what reached the server.
 */
package com.velnevio.mydefaultpname.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.WebviewActivity;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.presenters.ui.BrowseSpeakers;
import com.velnevio.mydefaultpname.presenters.ui.PresenterView;
import com.velnevio.mydefaultpname.presenters.ui.ViewPresentationSpeakerBios;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;
import com.velnevio.mydefaultpname.sync.SyncNowService;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The speakers (presenters) of the event. */
@RunWith(RobolectricTestRunner.class)
public class SpeakersTest {

	@Before
	public void startServer() throws Exception {
		// a fresh server: favourites pushed by an earlier test would come back with the event download
		StubServer.stop();
		StubServer.start();
		EventFixture.eventDownloaded();
	}

	/** Drawer People → speakers, the City filter, a speaker → his detail screen. */
	@Test
	public void browseSpeakersByCity() throws Exception {
		Activity home = Robolectric.buildActivity(BrickWallActivity.class).setup().get();
		// The drawer group and item labels come from fields 0 and 3 of the config's label record
		// rather than from fixed strings.
		StringRecord labels = new StringRecord(EventScribeApplication.getConfigInfo().getLabels());
		Intent open = EventFixture.openDrawerItem(home, labels.getField(0), labels.getField(3));
		assertEquals(BrowseSpeakers.class.getName(), open.getComponent().getClassName());

		BrowseSpeakers speakers = Robolectric.buildActivity(BrowseSpeakers.class, open).setup().get();
		EventFixture.idle(1000);
		ListView list = (ListView) speakers.findViewById(android.R.id.list);
		// There are four speakers before filtering, and each row is a Presenter whose title is
		// checked.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Chen, Brian", ((Presenter) list.getAdapter().getItem(0)).getTitle(0));

		RadioGroup filters = find(speakers.getWindow().getDecorView(), RadioGroup.class);
		// Child 1 of the filter group is the City filter this test uses; after the click, the list
		// holds city names.
		filters.getChildAt(1).performClick();
		EventFixture.idle(1000);
		assertEquals("Northfield", list.getAdapter().getItem(1));
		// Tapping city row 1 narrows the list to that city's single speaker, whose row then opens
		// the detail screen with presenterId 204.
		list.performItemClick(null, 1, 0);
		EventFixture.idle(1000);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Intent detail = EventFixture.nextStartedActivity();
		assertEquals(PresenterView.class.getName(), detail.getComponent().getClassName());
		assertEquals("204", detail.getStringExtra("presenterId"));

		PresenterView view = Robolectric.buildActivity(PresenterView.class, detail).setup().get();
		String shown = EventFixture.texts(view);
		assertTrue(shown, shown.contains("David Okafor") && shown.contains("Northfield Cancer Center"));
	}

	/** A presentation's Speakers button → one bio page per speaker, with the speaker's presentations. */
	@Test
	public void speakerBiosOfAPresentation() throws Exception {
		Activity presentation = Robolectric.buildActivity(PresentationDisplayActivity.class,
				new Intent().putExtra("presentationId", "102")).setup().get();
		// The Speakers button is found by its content description, not by its text.
		clickDescribed(presentation.getWindow().getDecorView(), "Speakers");
		Intent open = EventFixture.nextStartedActivity();
		assertEquals(ViewPresentationSpeakerBios.class.getName(), open.getComponent().getClassName());

		ViewPresentationSpeakerBios bios = Robolectric.buildActivity(ViewPresentationSpeakerBios.class, open).setup().get();
		EventFixture.idle(1000);
		ViewPager pager = (ViewPager) bios.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		// Page 0 of the pager belongs to the first speaker, and its list starts with the bio
		// header row.
		ListView page = (ListView) pager.getChildAt(0).findViewById(android.R.id.list);
		// the bio header above the presentations
		String shown = EventFixture.texts(page.getAdapter().getView(0, null, page));
		assertTrue(shown, shown.contains("Brian Chen") && shown.contains("Director of Imaging"));
		// Brian Chen speaks in 102 and 104
		assertEquals(1 + 2, page.getCount());
		// Row 1, the first presentation below the header, opens that presentation's detail screen.
		page.performItemClick(null, 1, 0);
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(PresentationDisplayActivity.class.getName(), next.getComponent().getClassName());
	}

	/** The speaker's detail screen, favourite button → stored and pushed to the server. */
	@Test
	public void favouriteASpeaker() throws Exception {
		PresenterView view = Robolectric.buildActivity(PresenterView.class,
				new Intent().putExtra("presenterId", "203")).setup().get();
		String shown = EventFixture.texts(view);
		assertTrue(shown, shown.contains("Carla Diaz") && shown.contains("Carla Diaz teaches internal medicine."));

		// The tap stores the favourite and starts a sync; runSync then runs that sync so the push
		// reaches the stub server.
		clickDescribed(view.getWindow().getDecorView(), "Bookmark");
		runSync();
		PresenterDao dao = new PresenterDao(view, view.getConference());
		assertTrue(dao.getPresenterById("203").isBookmarked());
		dao.close();
		// pushed takes field names and values in pairs: presenterID 203 with isScheduled 1.
		assertTrue(pushed("favpush2016-01.asp", "presenterID", "203", "isScheduled", "1"));
	}

	/** A speaker QR code (…HID=) scanned → the speaker; an unknown one → opened as a link. */
	@Test
	public void scanSpeakerQrCode() throws Exception {
		// A code whose HID names a known speaker, H202, opens that speaker's screen with
		// presenterId 202. H999 matches no speaker, so the whole code is opened in the web view.
		scan("http://www.conference-app.example/speaker?HID=H202");
		Intent open = EventFixture.nextStartedActivity();
		assertEquals(PresenterView.class.getName(), open.getComponent().getClassName());
		assertEquals("202", open.getStringExtra("presenterId"));

		scan("http://www.conference-app.example/speaker?HID=H999");
		open = EventFixture.nextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("http://www.conference-app.example/speaker?HID=H999", open.getStringExtra("webviewUrl"));
	}

	/** The bookmark filter lists only the favourite speakers; a search text narrows the names. */
	@Test
	public void bookmarkFilterAndSearch() throws Exception {
		BrowseSpeakers speakers = Robolectric.buildActivity(BrowseSpeakers.class).setup().get();
		EventFixture.idle(1000);
		ListView list = (ListView) speakers.findViewById(android.R.id.list);
		// Bookmarks the speaker in the second visible row through its bookmarked view, and
		// toggleBookmarkFilter then shows only that speaker.
		list.getChildAt(1).findViewById(R.id.bookmarked).performClick();
		speakers.toggleBookmarkFilter(null);
		EventFixture.idle(1000);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Diaz, Carla", ((Presenter) list.getAdapter().getItem(0)).getTitle(0));

		// The second toggle turns the bookmark filter off again, so the search runs over all
		// speakers and Spring matches one of them.
		speakers.toggleBookmarkFilter(null);
		speakers.runFilter("Spring");
		EventFixture.idle(1000);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Morgan, Alice", ((Presenter) list.getAdapter().getItem(0)).getTitle(0));
	}

	/** A presentation without speakers: the bios screen says so and closes. */
	@Test
	public void presentationWithoutSpeakers() throws Exception {
		Activity bios = Robolectric.buildActivity(ViewPresentationSpeakerBios.class,
				new Intent().putExtra("presentationId", "999")).setup().get();
		// An unknown presentation id leaves the bios screen finishing right after setup, and only
		// the toast's ending is checked.
		assertTrue(bios.isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("available for this presentation."));
	}

	/**
	 * Feeds a decoded QR result straight to the scanner screen's handleResult, without a camera;
	 * only create runs on the screen.
	 */
	private static void scan(String code) {
		SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class).create().get();
		scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
	}

	/** Runs the sync services the app started, as Android would. */
	public static void runSync() throws Exception {
		// Idles 300 ms first so pending starts are recorded, then drains every started service,
		// running each SyncNowService start and dropping any other.
		EventFixture.idle(300);
		for (Intent started; (started = shadowOf(EventScribeApplication.getInstance()).getNextStartedService()) != null; ) {
			if (started.getComponent().getClassName().equals(SyncNowService.class.getName())) {
				Robolectric.buildIntentService(SyncNowService.class, started).create().handleIntent();
			}
		}
	}

	/** True if the server received a request to the endpoint with all the given field values. */
	public static boolean pushed(String endpoint, String... fieldValues) {
		for (Map<String, String> request : StubServer.received(endpoint)) {
			boolean all = true;
			// fieldValues holds name and value pairs, and each value must equal the request's
			// field; a missing field reads as null and so fails. With no pairs, any logged request
			// matches, and an odd count reads past the end of the array.
			for (int i = 0; i < fieldValues.length; i += 2) {
				all &= fieldValues[i + 1].equals(request.get(fieldValues[i]));
			}
			if (all) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fails with a message naming the description when no view carries it; otherwise it clicks the
	 * first match.
	 */
	public static void clickDescribed(View root, String description) {
		View found = findDescribed(root, description);
		assertTrue("no view described " + description, found != null);
		found.performClick();
	}

	/**
	 * Searches depth first in pre-order: a view that matches is returned before its children, and
	 * the first matching child subtree wins. Returns null when nothing matches.
	 */
	private static View findDescribed(View view, String description) {
		if (description.equals(view.getContentDescription())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findDescribed(((ViewGroup) view).getChildAt(i), description);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Uses the same depth-first walk as findDescribed but matches by class, so the first view of
	 * that type in the tree is returned, which may be the root itself.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
