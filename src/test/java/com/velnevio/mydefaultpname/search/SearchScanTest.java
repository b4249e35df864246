/*
 * Robolectric tests that drive the event app's universal search, its QR scanner and a field search
 * tile through real activities, with StubServer started before each test. Most tests begin from
 * home(), which downloads the event through EventFixture and opens the tile home. The search() and
 * scanner() helpers then build the next screen from the intent the previous click started, so each
 * step needs that click to come first. Results are checked from the text shown, from the intents
 * started and, for a poster scan, from the database row.
 */
package com.velnevio.mydefaultpname.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.UniversalSearchActivity;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.posters.PosterDao;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterDisplayActivity;
import com.velnevio.mydefaultpname.presentations.PresentationSearchActivity;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Jobs 84–86: the universal search, the generic QR scanner and its router, the field search tile. */
@RunWith(RobolectricTestRunner.class)
public class SearchScanTest {

	@Before
	public void startServer() throws Exception {
		// StubServer runs before each test, so that the event download in home() and the searches
		// that follow have a server to answer them.
		StubServer.start();
	}

	/** The event's tile home, after the event was downloaded. */
	static Activity home() throws Exception {
		EventFixture.eventDownloaded();
		return EventFixture.open(new Intent(EventScribeApplication.getInstance(), BrickWallActivity.class));
	}

	/**
	 * Builds the search screen from the given intent, types the text into its box and fires the
	 * keyboard's search action, then idles for 1000 so that results can arrive before the caller
	 * reads the screen.
	 */
	static UniversalSearchActivity search(Intent intent, String text) throws Exception {
		UniversalSearchActivity search = Robolectric.buildActivity(UniversalSearchActivity.class, intent).setup().get();
		EditText box = (EditText) search.findViewById(R.id.search_box);
		box.setText(text);
		// The search is started through the box's editor action, IME_ACTION_SEARCH, not through a
		// button.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		EventFixture.idle(1000);
		return search;
	}

	/** The action bar's search finds the text in each kind of data; a result opens its screen. */
	@Test
	public void universalSearch() throws Exception {
		Activity home = home();
		shadowOf(home).clickMenuItem(R.id.universal_search);
		// The intent that the menu click queued is the one the search screen is built from, so the
		// click must happen first.
		UniversalSearchActivity search = search(shadowOf(home).getNextStartedActivity(), "Card");
		String shown = EventFixture.texts(search);
		// The group headers carry counts: 4 presentations and 2 posters match "Card".
		assertTrue(shown, shown.contains("Presentations (4)"));
		assertTrue(shown, shown.contains("Posters (2)"));

		ExpandableListView results = (ExpandableListView) search.findViewById(android.R.id.list);
		// Group 0 is expanded so that its first child has a position in the flat list to click;
		// the assertion below shows that this group holds presentations.
		results.expandGroup(0);
		// The packed position of group 0, child 0, is turned into the flat position that
		// performItemClick expects.
		results.performItemClick(null, results.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
		Intent opened = shadowOf(search).getNextStartedActivity();
		assertEquals(PresentationDisplayActivity.class.getName(), opened.getComponent().getClassName());
		// The chosen presentation's id travels as the "presentationId" extra.
		assertNotNull(opened.getStringExtra("presentationId"));
	}

	/** Searching with an empty box shows the help text, not results. */
	@Test
	public void emptySearchShowsHelp() throws Exception {
		// The event is downloaded without opening home, and the search screen is started directly
		// rather than from the menu.
		EventFixture.eventDownloaded();
		UniversalSearchActivity search = search(new Intent(EventScribeApplication.getInstance(),
				UniversalSearchActivity.class), "");
		// With empty text, the help view is visible and the results list is gone.
		assertEquals(View.VISIBLE, search.findViewById(R.id.universalSearchHelpTV).getVisibility());
		assertEquals(View.GONE, search.findViewById(android.R.id.list).getVisibility());
	}

	/** The scanner that the action bar's QR item opens (camera permission given). */
	static SimpleScannerActivity scanner(Activity home) {
		// The camera permission is granted on the application before the click, so the QR item
		// runs with the camera allowed.
		shadowOf(EventScribeApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
		shadowOf(home).clickMenuItem(R.id.qr);
		Intent intent = shadowOf(home).getNextStartedActivity();
		// A null intent means the item opened nothing; the message says so instead of leaving a
		// null pointer failure in buildActivity.
		assertNotNull("the QR item opened no scanner", intent);
		return Robolectric.buildActivity(SimpleScannerActivity.class, intent).setup().get();
	}

	/** A scanned poster code bookmarks the poster and opens it. */
	@Test
	public void scanPosterCode() throws Exception {
		SimpleScannerActivity scanner = scanner(home());
		// handleResult is called directly with a decoded result, so no camera frame is needed; the
		// text carries the poster id P301 in its id parameter.
		scanner.handleResult(new Result("http://www.poster-app.example/posters?id=P301", null, null, BarcodeFormat.QR_CODE));

		Intent opened = shadowOf(scanner).getNextStartedActivity();
		assertEquals(PosterDisplayActivity.class.getName(), opened.getComponent().getClassName());
		PosterDao posters = new PosterDao(scanner);
		// The poster is found by its posterHarvesterPID, which equals the id P301 taken from the
		// code.
		PosterData poster = posters.queryFirst(new com.velnevio.mydefaultpname.db.QueryParams()
				.addEquals("posterHarvesterPID", "P301"));
		// The bookmark flag is stored as the string "1".
		assertEquals("1", poster.getBookmarked());
		// After routing the code, the scanner finishes itself.
		assertTrue(scanner.isFinishing());
	}

	/** A code that is no item of the event is opened as a web address. */
	@Test
	public void scanOtherText() throws Exception {
		SimpleScannerActivity scanner = scanner(home());
		// This text has no scheme and names no item of the event.
		scanner.handleResult(new Result("www.vendor.example/booth-map", null, null, BarcodeFormat.QR_CODE));

		// The view intent is taken from the application's queue of started activities.
		Intent opened = shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://www.vendor.example/booth-map", opened.getDataString());
	}

	/** A tile with action 45 (the grab bag's "Tracks", field trackName, a list) lists the tracks; a track its presentations. */
	@Test
	public void fieldSearchTile() throws Exception {
		// "More" on home opens the grab bag, and tapping "Tracks" there returns the intent it
		// started, which is checked before any screen is built from it.
		Activity grabBag = EventFixture.open(EventFixture.tap(home(), "More"));
		Intent opened = EventFixture.tap(grabBag, "Tracks");
		assertEquals(PresentationSearchActivity.class.getName(), opened.getComponent().getClassName());
		ListView tracks = (ListView) EventFixture.open(opened).findViewById(android.R.id.list);
		EventFixture.idle(1000);
		// The track names are read as one string, each followed by a newline, in the order shown.
		assertEquals("Cardiology\nGeneral\nOncology\n", EventFixture.texts(tracks));

		// Position 2 is the third row, Oncology.
		tracks.performItemClick(tracks.getChildAt(2), 2, 2);
		Activity oncology = EventFixture.open(EventFixture.nextStartedActivity());
		EventFixture.idle(1000);
		String shown = EventFixture.texts(oncology.findViewById(android.R.id.list));
		// Only Oncology's presentations remain, so no title containing "Cardiac" may appear.
		assertTrue(shown, shown.contains("Immunotherapy Today") && shown.contains("Screening Programs That Work")
				&& !shown.contains("Cardiac"));
	}
}
