/*
 * Robolectric tests of the settings screen, the content manager and the change to another event.
 * Each screen is built from the intent the previous screen started. Stored results are read back
 * through AppUtils and the DAOs. Services the screens start are found with startedService(), and
 * CleanDataService is run on the test thread with handleIntent(). switchEvent also reads the
 * AlarmManager's scheduled alarms to see which event AutoSyncService is set to sync.
 */
package com.velnevio.mydefaultpname.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.ContainerSearchActivity;
import com.velnevio.mydefaultpname.ContainerSelectActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.activities.DelegatedActivity;
import com.velnevio.mydefaultpname.container.ContainerTileWallActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.managecontent.SearchContentActivity;
import com.velnevio.mydefaultpname.managecontent.SearchContentAppsActivity;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.service.AutoSyncService;
import com.velnevio.mydefaultpname.service.CleanDataService;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 74–76: the settings, the content manager and the change of event. */
@RunWith(RobolectricTestRunner.class)
public class SettingsContentTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** The next service started of that class (the others started before it are passed over). */
	static Intent startedService(Class<?> service) {
		// Takes started services off the application's queue one at a time until one matches the
		// class name. Each intent that does not match is consumed, so a later call will not see
		// it. If the queue empties first, the AssertionError names the missing service.
		for (Intent started; (started = shadowOf(EventScribeApplication.getInstance()).getNextStartedService()) != null; ) {
			if (started.getComponent().getClassName().equals(service.getName())) {
				return started;
			}
		}
		throw new AssertionError(service.getSimpleName() + " was not started");
	}

	/** The container screen's settings button opens the settings; a choice is kept in es_container.db. */
	@Test
	public void settingsAreKept() throws Exception {
		// loadContainer() supplies the intent the container's tile wall is built with.
		Activity wall = Robolectric.buildActivity(ContainerTileWallActivity.class, EventFixture.loadContainer()).setup().get();
		wall.findViewById(R.id.settings).performClick();
		Intent next = shadowOf(wall).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

		Activity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
		// the container's settings also offer its test layout
		assertEquals(View.VISIBLE, settings.findViewById(R.id.json_testing_cb).getVisibility());
		CheckBox wifiOnly = (CheckBox) settings.findViewById(R.id.wifi_only_cb);
		// The Wi-Fi-only box starts unchecked. One click sets both flags read back below:
		// wifi-only, and that the Wi-Fi download choice has been made.
		assertFalse(wifiOnly.isChecked());
		wifiOnly.performClick();

		// The settings are loaded again from storage rather than read off the screen, which shows
		// that the click was saved.
		SettingsInfo stored = AppUtils.loadSettingsInfo(settings);
		assertTrue(stored.isWifiOnly());
		assertTrue(stored.isWifiDownloadSet());
	}

	/** The content manager lists the logged-in event; "delete full account" removes its data and logs out. */
	@Test
	public void deleteFullAccount() throws Exception {
		EventFixture.eventDownloaded();
		EventScribeApplication app = EventScribeApplication.getInstance();
		QueryParams ofEvent = new QueryParams().addEquals("appEventID", EventFixture.EVENT_ID);
		// The event holds 7 presentations before deletion, so the zero count later shows that the
		// delete removed them.
		assertEquals(7, new PresentationDao(app, null).query2(ofEvent).size());

		Activity select = Robolectric.buildActivity(ContainerSelectActivity.class).setup().get();
		shadowOf(select).clickMenuItem(R.id.manage_content);
		Activity manager = Robolectric.buildActivity(SearchContentAppsActivity.class,
				shadowOf(select).getNextStartedActivity()).setup().get();
		// Idling 500 lets the list fill before it is counted.
		EventFixture.idle(500);
		ListView events = (ListView) manager.findViewById(android.R.id.list);
		assertEquals("only the event the user is logged in to", 1, events.getCount());
		events.performItemClick(null, 0, 0);
		// Item 0 of the dialog the row opens is "delete full account".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

		// The click started CleanDataService. Its intent is found among the started services and
		// handled here, because Robolectric does not run started services by itself.
		Intent clean = startedService(CleanDataService.class);
		Robolectric.buildIntentService(CleanDataService.class, clean).create().handleIntent();
		assertEquals(0, new PresentationDao(app, null).query2(ofEvent).size());
		// Account rows are keyed by eventID, while presentations are keyed by appEventID.
		QueryParams event = new QueryParams().addEquals("eventID", EventFixture.EVENT_ID);
		assertFalse(new AccountInfoDao(app).queryFirst(event).isLoggedIn());
	}

	/** Browsing the downloads of an event that has none tells so and closes the screen. */
	@Test
	public void browseWithoutDownloads() throws Exception {
		EventFixture.eventDownloaded();
		// This time the manager is built without an intent, unlike in deleteFullAccount.
		Activity manager = Robolectric.buildActivity(SearchContentAppsActivity.class).setup().get();
		EventFixture.idle(500);
		((ListView) manager.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
		// Item 2 of the same dialog browses the event's downloads.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);

		Intent browse = shadowOf(manager).getNextStartedActivity();
		// The event id travels as the "eventIdExtra" extra.
		assertEquals(EventFixture.EVENT_ID, browse.getStringExtra("eventIdExtra"));
		Activity content = Robolectric.buildActivity(SearchContentActivity.class, browse).setup().get();
		EventFixture.idle(1000);
		// With nothing downloaded, the content screen shows this toast and finishes itself.
		assertEquals("There is no content to delete.", ShadowToast.getTextOfLatestToast());
		assertTrue(content.isFinishing());
	}

	/** The drawer's "Events" opens the container's event list; another event is launched from it and logged in to. */
	@Test
	public void switchEvent() throws Exception {
		EventFixture.eventDownloaded();
		Activity home = Robolectric.buildActivity(BrickWallActivity.class).setup().get();
		EventFixture.idle(1000);
		shadowOf(home).clickMenuItem(R.id.nav_menu);
		EventFixture.idle(500);
		ExpandableListView drawer = (ExpandableListView) home.findViewById(android.R.id.list);
		// The drawer's group at position 1 is drawn through its adapter, so its label can be
		// checked for "Events" before it is clicked.
		assertTrue(EventFixture.texts(drawer.getExpandableListAdapter().getGroupView(1, false, null, drawer))
				.contains("Events"));
		// Flat position 1 is that "Events" group.
		drawer.performItemClick(null, 1, 1);

		Intent events = shadowOf(home).getNextStartedActivity();
		assertEquals(ContainerSearchActivity.class.getName(), events.getComponent().getClassName());
		Activity list = Robolectric.buildActivity(ContainerSearchActivity.class, events).setup().get();
		EventFixture.idle(500);
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		// The container lists two events, and row 0 is the other event.
		assertEquals(2, rows.getCount());
		rows.performItemClick(null, 0, 0);

		// the other event, not logged in yet, starts at its entry screen
		Intent entry = shadowOf(list).getNextStartedActivity();
		assertEquals(DelegatedActivity.class.getName(), entry.getComponent().getClassName());
		// Launching the event changes the app's current event id to 1002 even before login.
		assertEquals("1002", EventScribeApplication.getAppInfo().getEventID());

		// logged in there, its splash downloads 1002 and opens its start screen, with 1002's config
		Intent start = EventFixture.downloadEvent(EventFixture.logIn("first.tester@demo.example", "AK6001X"));
		assertNotNull("1002's splash opened no start screen", start);
		assertEquals("Sample Autumn Symposium 2016", EventScribeApplication.getConfigInfo().getEventName());

		// and its auto-sync alarm now syncs 1002, no longer 1001
		String synced = null;
		// Each scheduled alarm's PendingIntent is unwrapped to its saved intent. The last alarm
		// aimed at AutoSyncService decides the value, and its "conferenceId" extra must be 1002.
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) list.getSystemService(Context.ALARM_SERVICE))
				.getScheduledAlarms()) {
			Intent service = shadowOf(alarm.operation).getSavedIntent();
			if (AutoSyncService.class.getName().equals(service.getComponent().getClassName())) {
				synced = service.getStringExtra("conferenceId");
			}
		}
		assertEquals("1002", synced);
	}
}
