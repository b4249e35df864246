package com.velnevio.mydefaultpname.presentations;

import static com.velnevio.mydefaultpname.presentations.Screens.app;
import static com.velnevio.mydefaultpname.presentations.Screens.open;
import static com.velnevio.mydefaultpname.presentations.Screens.rows;
import static com.velnevio.mydefaultpname.presentations.Screens.showPresentation;
import static com.velnevio.mydefaultpname.presentations.Screens.started;
import static com.velnevio.mydefaultpname.presentations.Screens.tap;
import static com.velnevio.mydefaultpname.presentations.Screens.tapDrawer;
import static com.velnevio.mydefaultpname.presentations.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.SlideShowActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.glance.GlanceActivity;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.service.AutoSyncService;
import com.velnevio.mydefaultpname.sessions.SessionDayMenuActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Browsing the schedule, bookmarking, the at-a-glance grid and the notes list. */
@RunWith(RobolectricTestRunner.class)
public class PresentationBrowseTest {

	private BrickWallActivity home;

	@Before
	public void downloadEvent() throws Exception {
		StubServer.start();
		EventFixture.eventDownloaded();
		// past the first-run screens, the event's home (the tile home of the sample)
		Navigator.openHome(app());
		// started() is the intent that openHome started.
		home = open(BrickWallActivity.class, started());
	}

	/** The Schedule tile lists the days; a day its sessions; a session its presentations; a row opens one. */
	@Test
	public void browsesTheScheduleByDayAndSession() throws Exception {
		tap(home, "Schedule");
		SessionDayMenuActivity days = open(SessionDayMenuActivity.class, started());
		// Exactly two days, in this order, each followed by a newline.
		assertEquals("Thursday, May 12\nFriday, May 13\n", EventFixture.texts(days.findViewById(android.R.id.list)));

		tapRow(days, 0);
		PresentationSearchActivity day = open(PresentationSearchActivity.class, started());
		String sessions = EventFixture.texts(day.findViewById(android.R.id.list));
		assertTrue(sessions, sessions.contains("Opening Plenary") && sessions.contains("Cardiology Track"));
		// Thursday has two sessions.
		assertEquals(2, rows(day));

		tapRow(day, 0);
		PresentationSearchActivity session = open(PresentationSearchActivity.class, started());
		String presentations = EventFixture.texts(session.findViewById(android.R.id.list));
		assertTrue(presentations, presentations.contains("(1.1) Welcome and Keynote: The Future of Cardiology")
				&& presentations.contains("(1.2) Advances in Cardiac Imaging"));
		assertEquals(2, rows(session));

		// Row 1 is presentation 1.2. Its room and presenters are checked next.
		tapRow(session, 1);
		PresentationDisplayActivity detail = open(PresentationDisplayActivity.class, started());
		assertTrue(EventFixture.texts(detail).contains("Hall A\nBrian Chen, Alice Morgan\n"));
	}

	/** The search box of a list: only matching titles stay; a text nothing matches leaves the list empty. */
	@Test
	public void searchBoxFiltersTheTitleList() throws Exception {
		PresentationSearchActivity titles = open(PresentationSearchActivity.class,
				EventFixture.openDrawerItem(home, "Education", "By Title"));
		// The sample event has seven titles.
		assertEquals(7, rows(titles));
		EditText search = (EditText) titles.findViewById(R.id.search_box);
		search.setText("immuno");
		assertEquals(1, rows(titles));
		search.setText("dermatology");
		// A text that matches nothing leaves zero rows, not the full list.
		assertEquals(0, rows(titles));
	}

	/** The star of a presentation stores the bookmark and queues it; the sync pushes it to the server. */
	@Test
	public void bookmarkIsStoredAndPushed() throws Exception {
		PresentationDisplayActivity detail = showPresentation("102");
		tap(detail, "Bookmark");
		// Reads the bookmark directly from the database, not from the screen.
		PresentationDao dao = new PresentationDao(app(), Conference.getConference(EventFixture.EVENT_ID));
		assertTrue(dao.findPresentation("102").isBookmarked());
		dao.close();

		// The sync is run by hand for this event only.
		Intent sync = new Intent(app(), AutoSyncService.class).putExtra("conferenceId", EventFixture.EVENT_ID);
		Robolectric.buildIntentService(AutoSyncService.class, sync).create().handleIntent();
		// Takes the newest call, since earlier tests or steps may have pushed before.
		Map<String, String> push = last("favpush2016-01.asp");
		assertEquals("102", push.get("presentationID"));
		assertEquals("1", push.get("isScheduled"));
		assertEquals(EventFixture.ACCOUNT_ID, push.get("accountID"));
	}

	/** The drawer's at-a-glance grid has a tab a day; a tab scrolls to its day's columns, whose blocks open its presentations. */
	@Test
	public void glanceGridShowsEachDayInItsOwnColumns() throws Exception {
		GlanceActivity glance = open(GlanceActivity.class,
				EventFixture.openDrawerItem(home, "Education", "Schedule at a Glance"));
		assertEquals("Thu\nFri\n", EventFixture.texts(glance.findViewById(R.id.glance_date_recycler)));
		// The first presentation of each day tells whether the grid scrolled to the right day's
		// columns.
		assertEquals("101", firstPresentationOfTheDay(glance, "Thu"));
		assertEquals("107", firstPresentationOfTheDay(glance, "Fri"));
	}

	/** Taps a day's tab, then the blocks of the first room from where the grid scrolled to, up to one that opens a presentation. */
	private static String firstPresentationOfTheDay(GlanceActivity glance, String day) throws Exception {
		tap(glance, day);
		ViewGroup grid = (ViewGroup) glance.findViewById(R.id.glance_recycler);
		int i = 0;
		// Skips the children above the scroll position. Their top, less the padding, lies above
		// scrollY.
		while (grid.getChildAt(i).getTop() - grid.getPaddingTop() < grid.getScrollY()) {
			i++;
		}
		Intent opened = null;
		// Blocks whose click starts nothing return null and are passed over. The loop stops at the
		// first click that starts a presentation.
		for (; i < grid.getChildCount() && opened == null; i++) {
			grid.getChildAt(i).performClick();
			opened = started();
		}
		assertEquals(PresentationDisplayActivity.class.getName(), opened.getComponent().getClassName());
		return opened.getStringExtra("presentationId");
	}

	/** A note typed on a slide puts its presentation in the drawer's notes list, which reopens the note. */
	@Test
	public void notesListShowsTheAnnotatedPresentation() throws Exception {
		tap(showPresentation("101"), "Take Notes");
		ActivityController<SlideShowActivity> slides = Robolectric.buildActivity(SlideShowActivity.class, started()).setup();
		((EditText) slides.get().findViewById(R.id.slide_notes)).setText("Ask about the trial size");
		// Full teardown. The note is saved when the slides are left.
		slides.pause().stop().destroy();
		// the note is saved by a background task
		for (int i = 0; i < 100 && notedPresentations() == 0; i++) {
			EventFixture.idle(100);
		}

		tapDrawer(home, "Notes");
		PresentationSearchActivity notes = open(PresentationSearchActivity.class, started());
		// Only the annotated presentation is listed.
		assertEquals(1, rows(notes));
		assertTrue(EventFixture.texts(notes).contains("Welcome and Keynote"));
		tapRow(notes, 0);
		SlideShowActivity reopened = open(SlideShowActivity.class, started());
		assertEquals("Ask about the trial size",
				((EditText) reopened.findViewById(R.id.slide_notes)).getText().toString());
	}

	private static int notedPresentations() throws Exception {
		PresentationDao dao = new PresentationDao(app(), Conference.getConference(EventFixture.EVENT_ID));
		int count = dao.getPresentationsWithNotes(null, new HashMap<String, String>()).size();
		dao.close();
		return count;
	}

	/**
	 * Returns the newest request to the endpoint. It fails with the endpoint's name if there was
	 * none.
	 */
	private static Map<String, String> last(String endpoint) {
		assertFalse(endpoint + " was not called", StubServer.received(endpoint).isEmpty());
		return StubServer.received(endpoint).get(StubServer.received(endpoint).size() - 1);
	}
}
