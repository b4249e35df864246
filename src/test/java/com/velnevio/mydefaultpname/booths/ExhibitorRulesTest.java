package com.velnevio.mydefaultpname.booths;

import static com.velnevio.mydefaultpname.booths.ExhibitorJobsTest.click;
import static com.velnevio.mydefaultpname.booths.ExhibitorJobsTest.lastReceived;
import static com.velnevio.mydefaultpname.booths.ExhibitorJobsTest.runSyncs;
import static com.velnevio.mydefaultpname.booths.ExhibitorJobsTest.showBooth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.booths.notes.ExhibitorNoteTakingActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The rules, branches and error paths that the exhibitor jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorRulesTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/**
	 * The wait lets the list reload after a search or tab change. Callers fetch the list again
	 * after each change instead of keeping the old one.
	 */
	static ListView list(Activity activity) throws InterruptedException {
		EventFixture.idle(300);
		return (ListView) activity.findViewById(android.R.id.list);
	}

	/** The activity that the screen under test started, after a short wait; null if none. */
	static Intent startedActivity() throws InterruptedException {
		// Each call takes the intent off the queue, so a loop over this drains it.
		EventFixture.idle(300);
		return shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity();
	}

	/** The booth list: search over name, number and keywords; the Booth # tab sorts by number; the Visited tab. */
	@Test
	public void boothListSearchTabsAndVisited() throws Exception {
		EventFixture.eventDownloaded();
		BoothSearchActivity search = Robolectric.buildActivity(BoothSearchActivity.class).setup().get();
		EditText searchBox = (EditText) search.findViewById(R.id.search_box);
		// "oncology" is in none of the three names, only in booth 603's keywords.
		searchBox.setText("oncology");
		ListView rows = list(search);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("603", ((BoothData) rows.getAdapter().getItem(0)).getBoothID());

		// Cleared first, so the tabs work on all three booths again.
		searchBox.setText("");
		click(search, "Booth #");
		list(search);
		// Sorted by number as text lines, in ascending order: 101, 102, 201.
		assertTrue(EventFixture.texts(search).contains("(101) Acme Pharma\n(102) Beta Devices\n(201) Gamma Diagnostics"));

		click(search, "Visited");
		// A freshly downloaded event has no visited booths.
		assertEquals(0, list(search).getAdapter().getCount());
		// the row's visited icon marks Beta Devices; the Visited tab then lists it
		click(search, "Booth #");
		// In booth-number order, row 1 is Beta Devices (102), whose booth id is 602.
		list(search).getChildAt(1).findViewById(R.id.visited).performClick();
		click(search, "Visited");
		rows = list(search);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("602", ((BoothData) rows.getAdapter().getItem(0)).getBoothID());
	}

	/**
	 * The list row's star bookmarks a booth (the row's booth has some columns only: just the flag is stored);
	 * a second tap takes the bookmark back, and the server is told each time.
	 */
	@Test
	public void rowStarBookmarksAndUnbookmarks() throws Exception {
		EventFixture.eventDownloaded();
		BoothSearchActivity search = Robolectric.buildActivity(BoothSearchActivity.class).setup().get();
		click(search, "Booth #");
		// In booth-number order, row 0 is booth 601.
		list(search).getChildAt(0).findViewById(R.id.bookmarked).performClick();
		runSyncs();
		assertEquals("1", lastReceived("favpushex2016-01.asp").get("isScheduled"));
		BoothDao dao = new BoothDao(search, search.getConference());
		assertEquals("1", dao.getById("601").getBookmarked());

		// A second tap on the same row turns the bookmark back off.
		list(search).getChildAt(0).findViewById(R.id.bookmarked).performClick();
		runSyncs();
		Map<String, String> push = lastReceived("favpushex2016-01.asp");
		assertEquals("601", push.get("boothID"));
		assertEquals("0", push.get("isScheduled"));
		assertEquals("0", dao.getById("601").getBookmarked());
		dao.close();
	}

	/** An empty exhibitor note is kept on the device but not sent: its sync row lacks the notes field. */
	@Test
	public void emptyNoteIsNotSent() throws Exception {
		BoothDisplayActivity display = showBooth("602");
		click(display, "Take Notes");
		ExhibitorNoteTakingActivity popup = Robolectric.buildActivity(ExhibitorNoteTakingActivity.class,
				EventFixture.nextStartedActivity()).setup().get();
		((EditText) popup.findViewById(R.id.exNoteET)).setText("");
		// Counted beforehand, so earlier pushes in this run do not affect the check.
		int sent = StubServer.received("exnotespush2015-01.asp").size();
		click(popup, "Save");
		runSyncs();
		assertEquals(sent, StubServer.received("exnotespush2015-01.asp").size());
		SyncDataDao dao = new SyncDataDao(display, display.getConference());
		List<SyncData> rows = dao.query2(new QueryParams().addEquals("dataType", "ExhibitorNotesData"));
		dao.close();
		assertEquals(1, rows.size());
		// The note's sync row stays unsynced ("0") because it is never sent.
		assertEquals("0", rows.get(0).getSynced());
	}

	/** A booth code whose booth the event does not have opens the code as a link instead. */
	@Test
	public void unknownBoothCodeOpensAsALink() throws Exception {
		EventFixture.eventDownloaded();
		Activity home = Robolectric.buildActivity(BrickWallActivity.class).setup().get();
		// Booth 999 is not in the downloaded event.
		String code = "http://www.vendor.example/expo?boothid=999";
		// The handler is called directly, with no scanner screen involved.
		new BoothQrCodeHandler().handle(home, code, ((com.velnevio.mydefaultpname.BaseActivity) home).getConference());
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals(code, next.getDataString());
	}

	/** Co-Exhibitors on a booth that has none shows a message and opens nothing. */
	@Test
	public void boothWithoutCoExhibitors() throws Exception {
		BoothDisplayActivity display = showBooth("602");
		// Drains what earlier screens started, so the assertNull below sees only what
		// Co-Exhibitors starts.
		while (startedActivity() != null) {
			// what the screens before it started
		}
		click(display, "Co-Exhibitors");
		// Booth 602 has no co-exhibitors.
		assertEquals("There are no co-exhibitors.", ShadowToast.getTextOfLatestToast());
		assertNull(startedActivity());
	}
}
