/*
 * Exercises the tasks screen of the exhibitor hub under Robolectric against the stub server.
 * Before each test, the event is downloaded, the hub is opened through Navigator and Tasks is
 * tapped; the controller and the TaskSearchActivity are kept in fields. Answers are given by
 * opening a row's TaskDisplayActivity and submitting, and they reach the achievement push endpoint
 * only when Screens.runSyncs runs. Screen content is checked through EventFixture.texts after
 * idling, so that list loads have finished.
 */
package com.velnevio.mydefaultpname.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.booths.hub.ExhibitorHubActivity;
import com.velnevio.mydefaultpname.meeting.Screens;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;
import com.velnevio.mydefaultpname.service.RetrieveData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Tasks (answering one), the leaderboard and scanning a task's code, from the "Tasks" button of
 * the exhibitor hub.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

	/**
	 * The controller is kept so a test can pause and stop the list screen while another screen
	 * covers it.
	 */
	private ActivityController<TaskSearchActivity> screen;
	private TaskSearchActivity tasks;

	@Before
	public void openTasks() throws Exception {
		StubServer.start();
		EventFixture.eventDownloaded();
		Navigator.openEventFinderV2(EventScribeApplication.getInstance());
		Activity hub = Robolectric.buildActivity(ExhibitorHubActivity.class, EventFixture.nextStartedActivity()).setup().get();
		// Clears what the hub's setup started, so that the activity fetched after the tap is the
		// tasks screen.
		Screens.drainStarted();
		Screens.tap(hub, "Tasks");
		screen = Robolectric.buildActivity(TaskSearchActivity.class, EventFixture.nextStartedActivity()).setup();
		tasks = screen.get();
		// Gives the task list time to load before any test reads it.
		EventFixture.idle(1000);
	}

	@After
	public void resetServer() {
		StubServer.stop();
	}

	private ListView list() {
		return (ListView) tasks.findViewById(android.R.id.list);
	}

	/** Opens the task of the list row, picks the answer (null: none) and submits it. */
	private TaskDisplayActivity answer(String title, String answer) throws Exception {
		Screens.tapRow(list(), title, false);
		TaskDisplayActivity task = Robolectric.buildActivity(TaskDisplayActivity.class, Screens.drainStarted()).setup().get();
		RadioGroup answers = (RadioGroup) task.findViewById(R.id.radiobuttons);
		// With a null answer no option is touched, so nothing is selected. Otherwise each option
		// is checked only if its text matches, which leaves at most one checked.
		for (int i = 0; answer != null && i < answers.getChildCount(); i++) {
			RadioButton option = (RadioButton) answers.getChildAt(i);
			// contentEquals compares the String with the CharSequence returned by getText.
			option.setChecked(answer.contentEquals(option.getText()));
		}
		Screens.tap(task, "Submit");
		return task;
	}

	private static Map<String, String> lastAchievementSent() {
		List<Map<String, String>> sent = StubServer.received("achievementpush2014-01.asp");
		// The last entry is the most recent push; the list must not be empty.
		return sent.get(sent.size() - 1);
	}

	@Test
	public void answersATaskRight() throws Exception {
		String shown = EventFixture.texts(tasks);
		// Before any answer, both the count and the points are zero.
		assertTrue(shown.contains("0 / 3 Tasks Completed\n0 Points"));
		assertTrue(shown.contains("Visit Acme Pharma\n10\nPoints\nKeynote quiz\n20\nPoints"));

		TaskDisplayActivity task = answer("Visit Acme Pharma", "Statins");
		assertEquals("Correct! You now have 10 points.", Screens.lastToast());
		assertTrue(task.isFinishing());
		assertEquals(1, Screens.runSyncs());
		Map<String, String> sent = lastAchievementSent();
		assertEquals("1201", sent.get("taskID"));
		assertEquals("Statins", sent.get("answer"));
		// Status "1" marks a correct answer.
		assertEquals("1", sent.get("status"));
		assertEquals("5001", sent.get("accountID"));

		// the "Completed" tab lists it; a second tap on it is refused
		Screens.tap(tasks, "Completed");
		EventFixture.idle(1000);
		shown = EventFixture.texts(tasks);
		assertTrue(shown.contains("1 / 3 Tasks Completed\n10 Points"));
		assertTrue(shown.contains("Visit Acme Pharma\n10 Points Earned"));
		Screens.tapRow(list(), "Visit Acme Pharma", false);
		// A completed row shows this toast instead of opening the task again.
		assertEquals("You have already completed this task.", Screens.lastToast());
	}

	@Test
	public void aWrongAnswerIsSentAsFailedAndNoAnswerIsRefused() throws Exception {
		// With no selection, Submit is refused and the task screen stays open.
		TaskDisplayActivity task = answer("Keynote quiz", null);
		assertEquals("Please select an answer.", Screens.lastToast());
		assertFalse(task.isFinishing());

		// The row is opened again as a new task screen, this time with a wrong answer.
		task = answer("Keynote quiz", "Brian Chen");
		assertEquals("Sorry, that is not correct. Please try again later.", Screens.lastToast());
		assertEquals(1, Screens.runSyncs());
		// Status "0" marks a failed answer, and the completed count stays at 0.
		assertEquals("0", lastAchievementSent().get("status"));
		assertTrue(EventFixture.texts(tasks).contains("0 / 3 Tasks Completed"));
	}

	@Test
	public void leaderboardRanksThePlayersAndRefreshes() throws Exception {
		Screens.tap(tasks, "Leaderboard");
		EventFixture.idle(1000);
		// Ranked lines number each player and show their points.
		assertTrue(EventFixture.texts(tasks).contains("1. Hannah Brooks\n35 Points\n2. Ivan Petrov\n10 Points"));

		// a solved task counts on the server; a refresh downloads the board again and shows it
		Screens.tap(tasks, "All Tasks");
		EventFixture.idle(1000);
		// The quiz is worth 20 points, which is the score expected for the account on the
		// refreshed board.
		answer("Keynote quiz", "Alice Morgan");
		Screens.runSyncs();
		Screens.tap(tasks, "Leaderboard");
		EventFixture.idle(1000);
		tasks.onRefresh();
		Intent refresh = null;
		// Drains the whole started-service queue and keeps the last RetrieveData Intent, which is
		// the one the refresh started.
		for (Intent started; (started = shadowOf(EventScribeApplication.getInstance()).getNextStartedService()) != null; ) {
			if (started.getComponent().getClassName().equals(RetrieveData.class.getName())) {
				refresh = started;
			}
		}
		assertEquals(21, refresh.getIntExtra("downloadTypeExtra", -1));
		// Running it downloads the board again, and the idle lets the screen redraw it.
		Robolectric.buildIntentService(RetrieveData.class, refresh).create().handleIntent();
		EventFixture.idle(1000);
		assertTrue(EventFixture.texts(tasks).contains("1. Hannah Brooks\n35 Points\n2. First Tester\n20 Points"));
	}

	@Test
	public void aScannedCodeOpensItsTask() throws Exception {
		// Declares a camera, so that tapping a scan task starts the scanner.
		shadowOf(EventScribeApplication.getInstance().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		Screens.tapRow(list(), "Scan at Beta Devices", false);
		Intent scan = Screens.drainStarted();
		assertEquals(SimpleScannerActivity.class.getName(), scan.getComponent().getClassName());
		assertEquals("Scan the task code", scan.getStringExtra("titleExtra"));
		// the scanner covers the list
		screen.pause().stop();

		// another booth's code is refused
		SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class, scan).setup().get();
		// A code that matches another booth is refused with a toast.
		scanner.handleResult(new Result("taskid=ACME", null, null, BarcodeFormat.QR_CODE));
		EventFixture.idle(200);
		assertEquals("This code does not belong to the task.", Screens.lastToast());

		// the booth's code opens the task, marked as scanned
		scanner = Robolectric.buildActivity(SimpleScannerActivity.class, scan).setup().get();
		scanner.handleResult(new Result("taskid=BETA", null, null, BarcodeFormat.QR_CODE));
		EventFixture.idle(200);
		Intent opened = Screens.drainStarted();
		assertEquals(TaskDisplayActivity.class.getName(), opened.getComponent().getClassName());
		TaskData task = (TaskData) opened.getSerializableExtra("taskExtra");
		assertEquals("1203", task.getId());
		// The opened task carries scanned = "1".
		assertEquals("1", task.getScanned());

		// the action bar's scanner routes a bare code to its task too
		scanner = Robolectric.buildActivity(SimpleScannerActivity.class, new Intent()).setup().get();
		scanner.handleResult(new Result("KEY", null, null, BarcodeFormat.QR_CODE));
		assertEquals("1202", ((TaskData) Screens.drainStarted().getSerializableExtra("taskExtra")).getId());
	}
}
