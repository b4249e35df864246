package com.velnevio.mydefaultpname.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.wdullaer.materialdatetimepicker.date.MonthView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * My schedule, and adding, editing and deleting a meeting, from the home tile "My Schedule".
 */
@RunWith(RobolectricTestRunner.class)
public class MyScheduleTest {

	/**
	 * The home screen's start Intent, kept from setup so that each openMySchedule can open a new
	 * home screen from it.
	 */
	private Intent home;

	@Before
	public void downloadEvent() throws Exception {
		StubServer.start();
		// A null here means the download never reached a start screen, and every later step would
		// fail for a less clear reason.
		assertNotNull("the event opened no start screen", EventFixture.eventDownloaded());
		// the event's home screen (the download preferences of the first start come before it)
		Navigator.openHome(EventScribeApplication.getInstance());
		// This takes the home Intent off the started screens, so later nextStartedActivity calls
		// see only the screens each test starts.
		home = EventFixture.nextStartedActivity();
	}

	@After
	public void resetServer() {
		StubServer.stop();
	}

	/** The home screen, then its "My Schedule" tile: the schedule screen. */
	private MyScheduleSearchActivity openMySchedule() throws Exception {
		Screens.tap(EventFixture.open(home), "My Schedule");
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(MyScheduleSearchActivity.class.getName(), next.getComponent().getClassName());
		MyScheduleSearchActivity schedule = (MyScheduleSearchActivity) EventFixture.open(next);
		// Gives the schedule screen 500 ms to settle before callers read its texts or rows.
		EventFixture.idle(500);
		return schedule;
	}

	/** Saves the meeting screen's form and sends it; returns what the server received. */
	private static Map<String, String> save(MeetingActivity meeting) {
		meeting.findViewById(R.id.update).performClick();
		// The screen must close on save. If it is still open, the form was not accepted.
		assertTrue(meeting.isFinishing());
		// Exactly one SyncNowService must have been started by the save. With none, nothing
		// reached the server.
		assertEquals(1, Screens.runSyncs());
		List<Map<String, String>> pushed = StubServer.received("userschedulepush2016-01.asp");
		// The latest push only: pushes from earlier saves in the same test stay in the list.
		return pushed.get(pushed.size() - 1);
	}

	/** Touches the view at (x, y), down then up, and lets the screen act. */
	private static void touch(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and up carry the same time, so they count as a tap and not a long press.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		// A view performs its click through a post on the main looper, so the looper must run
		// before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the meeting screen's field; returns the picker dialog that the tap opened. */
	private static Dialog openPicker(MeetingActivity meeting, View field, String tag) {
		// (1, 1) lies just inside the field's top-left corner.
		touch(field, 1, 1);
		// The tag must match the one the meeting screen shows the picker under, or this finds
		// nothing.
		DialogFragment picker = (DialogFragment) meeting.getFragmentManager().findFragmentByTag(tag);
		assertNotNull("the field opened no " + tag + " picker", picker);
		return picker.getDialog();
	}

	/** Taps the time field, types the time (e.g. "230p") on the picker that opens and presses its OK. */
	private static void pickTime(MeetingActivity meeting, View field, String tag, String typed) {
		Dialog picker = openPicker(meeting, field, tag);
		// Each character becomes key down and up events. For example, "230p" is the keys 2, 3, 0
		// and P, which the save below sends as "2:30 PM".
		for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(typed.toCharArray())) {
			picker.dispatchKeyEvent(key);
		}
		picker.findViewById(R.id.ok).performClick();
	}

	@Test
	public void myScheduleListsBookmarkedPresentationsAndMeetings() throws Exception {
		// bookmark a presentation on its screen (footer button "Bookmark")
		Activity presentation = Robolectric.buildActivity(PresentationDisplayActivity.class,
				new Intent().putExtra("presentationId", "102")).setup().get();
		Screens.tap(presentation, "Bookmark");

		MyScheduleSearchActivity schedule = openMySchedule();
		String shown = EventFixture.texts(schedule);
		assertTrue(shown.contains("Advances in Cardiac Imaging\nRoom: Hall A: Brian Chen, Alice Morgan"));
		assertTrue(shown.contains("Thursday, May 12, 12:00 PM - 1:00 PM\nLunch with Dr. Chen\nCafe, Hall A"));

		// a tap on the presentation opens it, on the meeting opens the meeting screen
		ListView list = (ListView) schedule.findViewById(android.R.id.list);
		Screens.tapRow(list, "Advances in Cardiac Imaging", false);
		assertEquals("102", EventFixture.nextStartedActivity().getStringExtra("presentationId"));
		Screens.tapRow(list, "Lunch with Dr. Chen", false);
		Intent meeting = EventFixture.nextStartedActivity();
		assertEquals(MeetingActivity.class.getName(), meeting.getComponent().getClassName());
		assertNotNull(meeting.getStringExtra("meetingId"));
	}

	@Test
	public void addEditAndDeleteAMeeting() throws Exception {
		MyScheduleSearchActivity schedule = openMySchedule();
		schedule.findViewById(R.id.add_meeting_tv).performClick();
		Intent add = EventFixture.nextStartedActivity();
		assertEquals(MeetingActivity.class.getName(), add.getComponent().getClassName());

		// new meeting: typed fields; the date and times picked in the dialogs that their fields open
		MeetingActivity meeting = Robolectric.buildActivity(MeetingActivity.class, add).setup().get();
		meeting.title.setText("Poster walk");
		Dialog date = openPicker(meeting, meeting.date, "date");
		// the month list (months from 1900 on) scrolled to May 2016, then a tap where it shows day 13
		ListView months = (ListView) ((ViewGroup) date.findViewById(R.id.animator)).getChildAt(0);
		// Position 1396: 116 years × 12 months since January 1900, plus 4 because January is 0 and
		// May is 4.
		months.setSelection((2016 - 1900) * 12 + 4);
		shadowOf(Looper.getMainLooper()).idle();
		// After setSelection, the first child is the month scrolled to.
		MonthView may = (MonthView) months.getChildAt(0);
		int spot = 0;
		// spot walks every point row by row: x = spot % width, y = spot / width. The assertion
		// stops the walk once all width × height points were tried.
		while (may.getDayFromLocation(spot % may.getWidth(), spot / may.getWidth()) != 13) {
			assertTrue("May 2016 shows no day 13", ++spot < may.getWidth() * may.getHeight());
		}
		touch(may, spot % may.getWidth(), spot / may.getWidth());
		date.findViewById(R.id.ok).performClick();
		pickTime(meeting, meeting.startTime, "startTime", "230p");
		pickTime(meeting, meeting.endTime, "endTime", "300p");
		meeting.location.setText("Hall B");
		Map<String, String> sent = save(meeting);
		assertEquals("Poster walk", sent.get("title"));
		assertEquals("5/13/2016", sent.get("date"));
		assertEquals("2:30 PM", sent.get("start"));
		assertEquals("3:00 PM", sent.get("end"));
		assertEquals("5001", sent.get("accountID"));
		// A new meeting goes out with schedule id "0". The server gives it its own id, which the
		// edit below sends back.
		assertEquals("0", sent.get("scheduleID"));
		// isScheduled "0" saves the meeting. The deletes below send "1".
		assertEquals("0", sent.get("isScheduled"));

		// listed in time order after the downloaded meeting; a tap opens it with its fields
		schedule = openMySchedule();
		assertTrue(EventFixture.texts(schedule).contains("Friday, May 13, 2:30 PM - 3:00 PM\nPoster walk\nHall B"));
		Screens.tapRow((ListView) schedule.findViewById(android.R.id.list), "Poster walk", false);
		meeting = Robolectric.buildActivity(MeetingActivity.class, EventFixture.nextStartedActivity()).setup().get();
		assertEquals("2:30 PM", meeting.startTime.getText().toString());
		String serverId = meeting.meetingData.getServerId();
		assertNotNull("the server's schedule id was not kept", serverId);
		meeting.location.setText("Hall C");
		sent = save(meeting);
		// The edit must carry the server's id so the server changes this meeting instead of adding
		// another one.
		assertEquals(serverId, sent.get("scheduleID"));
		assertEquals("Hall C", sent.get("location"));

		// delete, confirmed
		schedule = openMySchedule();
		Screens.tapRow((ListView) schedule.findViewById(android.R.id.list), "Poster walk", false);
		meeting = Robolectric.buildActivity(MeetingActivity.class, EventFixture.nextStartedActivity()).setup().get();
		meeting.findViewById(R.id.delete).performClick();
		// Confirms the delete dialog. Without this, nothing is pushed.
		Screens.answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(meeting.isFinishing());
		assertEquals(1, Screens.runSyncs());
		List<Map<String, String>> pushed = StubServer.received("userschedulepush2016-01.asp");
		assertEquals("1", pushed.get(pushed.size() - 1).get("isScheduled"));
		assertEquals(serverId, pushed.get(pushed.size() - 1).get("scheduleID"));
		// A new schedule screen must no longer list the deleted meeting.
		assertFalse(EventFixture.texts(openMySchedule()).contains("Poster walk"));
	}

	@Test
	public void swipingAMeetingAwayDeletesItOnTheServerToo() throws Exception {
		MyScheduleSearchActivity schedule = openMySchedule();
		// swiped = true gives the sideways move that asks to delete the row. The dialog answered
		// next is that request.
		Screens.tapRow((ListView) schedule.findViewById(android.R.id.list), "Lunch with Dr. Chen", true);
		Screens.answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, Screens.runSyncs());
		// get(0) is the first push of this test. "1401" is the downloaded meeting's server id.
		Map<String, String> sent = StubServer.received("userschedulepush2016-01.asp").get(0);
		assertEquals("1401", sent.get("scheduleID"));
		assertEquals("1", sent.get("isScheduled"));
		// The screen already open drops the row itself, without being reopened.
		assertFalse(EventFixture.texts(schedule).contains("Lunch with Dr. Chen"));
	}
}
