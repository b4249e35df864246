/*
 * Walks the schedule of sample event 1002 from the classic home screen, through By Day, to a
 * super-session day and then to one session's presentations. Each screen is opened from the Intent
 * the previous tap started; Screens.open checks the target class and idles 1.5 s so list tasks can
 * finish.
 */
package com.velnevio.mydefaultpname.presentations;

import static com.velnevio.mydefaultpname.presentations.Screens.app;
import static com.velnevio.mydefaultpname.presentations.Screens.open;
import static com.velnevio.mydefaultpname.presentations.Screens.rows;
import static com.velnevio.mydefaultpname.presentations.Screens.started;
import static com.velnevio.mydefaultpname.presentations.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.HomeActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sessions.SessionDayMenuActivity;
import com.velnevio.mydefaultpname.sessions.SuperSessionMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Browsing the schedule on an event with super-sessions (sample event 1002, config showSessions 2). */
@RunWith(RobolectricTestRunner.class)
public class SuperSessionTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** With super-sessions (sample 1002): By Day, a day lists its sessions under their label; one its presentations. */
	@Test
	public void superSessionsOfADayListTheirSessions() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1002");
		// Logs in with the first test account and downloads event 1002, so the screens below read
		// that event's data.
		EventFixture.downloadEvent(EventFixture.logIn("first.tester@demo.example", "AK6001X"));
		Navigator.openHome(app());
		HomeActivity classicHome = open(HomeActivity.class, started());
		SessionDayMenuActivity days = open(SessionDayMenuActivity.class,
				EventFixture.openDrawerItem(classicHome, "Education", "By Day"));
		// The By Day list holds a single day row.
		assertEquals("Thursday, October 6\n", EventFixture.texts(days.findViewById(android.R.id.list)));

		tapRow(days, 0);
		SuperSessionMenuActivity day = open(SuperSessionMenuActivity.class, started());
		assertEquals(2, rows(day)); // the label's header, then its session
		assertEquals("MORNING BLOCK\nMorning Session\n9:00 AM - 11:00 AM\n",
				EventFixture.texts(day.findViewById(android.R.id.list)));

		// Row 0 is the label header, so row 1 is the session itself.
		tapRow(day, 1);
		PresentationSearchActivity session = open(PresentationSearchActivity.class, started());
		String presentations = EventFixture.texts(session.findViewById(android.R.id.list));
		assertTrue(presentations, presentations.contains("(1.1) Nursing Leadership in 2016")
				&& presentations.contains("(1.2) Safe Medication Practice"));
		// Screens.rows waits up to 10 s for the loading view to hide before counting the two
		// presentation rows.
		assertEquals(2, rows(session));
	}
}
