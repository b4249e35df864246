/*
 * Drives the one-time start screens that follow login, using Robolectric. Each test lets the
 * splash pick the next screen and builds that activity from the started Intent. It then clicks a
 * control and checks two things: what was persisted, either in SettingsInfo or in the event's
 * AccountDetails row, and which activity was started next. Requests the app posts are read back
 * from the stub server. storedAccount reads the persisted row through a fresh AccountDetailsDao,
 * so the assertions see stored values, not screen state.
 */
package com.velnevio.mydefaultpname.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.CalendarFavsSelectionActivity;
import com.velnevio.mydefaultpname.ContentViewerActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.LoginError;
import com.velnevio.mydefaultpname.WifiRequiredActivity;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.AccountDetailsDao;
import com.velnevio.mydefaultpname.account.BasicProfileActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.posters.PosterQualitySelectionActivity;
import com.velnevio.mydefaultpname.service.RetrieveData;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.velnevio.mydefaultpname.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

/** The screens the event's start asks once (terms, download preferences, basic profile). */
@RunWith(RobolectricTestRunner.class)
public class StartStepsTest {

	/**
	 * The stub server is started before each test so login and profile posts have an endpoint;
	 * this class never stops it.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** An event with terms shows them after the login; accepting is stored and the start goes on. */
	@Test
	public void termsAreAccepted() throws Exception {
		// Unlike the other tests, which use EventFixture.loggedIn() and then read event 1001, this
		// one loads the container and launches event 1002, whose login leads to a terms screen.
		EventFixture.loadContainer();
		EventFixture.launchEvent("1002");
		// Screens.splash returns the Intent the splash started; for this event it must be the
		// content viewer with contentID 1.
		Intent next = Screens.splash(EventFixture.logIn(EventFixture.EMAIL, "AK6001X"));
		assertEquals(ContentViewerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("contentID", 0));

		// setup() runs create, start and resume, so the I Agree button exists before it is
		// clicked.
		Activity terms = Robolectric.buildActivity(ContentViewerActivity.class, next).setup().get();
		assertTrue(EventFixture.texts(terms).contains("I Agree"));
		terms.findViewById(R.id.content_btn).performClick();
		// The acceptance is checked in event 1002's stored row, so the click must persist it
		// before it starts the Wi-Fi screen.
		assertTrue(storedAccount("1002").isPrivacySigned());
		assertEquals(WifiRequiredActivity.class.getName(), EventFixture.nextStartedActivity().getComponent().getClassName());
	}

	/** Wi-Fi, poster quality and calendar are asked in turn; each answer is stored before the next opens. */
	@Test
	public void downloadPreferencesAreStored() throws Exception {
		// For this event the splash's first step is the Wi-Fi question, with no terms screen
		// before it.
		Intent next = Screens.splash(EventFixture.loggedIn());
		assertEquals(WifiRequiredActivity.class.getName(), next.getComponent().getClassName());
		Activity wifi = Robolectric.buildActivity(WifiRequiredActivity.class, next).setup().get();
		wifi.findViewById(R.id.high_btn).performClick();
		// Settings are read back from storage with the activity as context; isWifiDownloadSet
		// records that the question was answered, isWifiOnly the answer.
		SettingsInfo settings = AppUtils.loadSettingsInfo(wifi);
		assertTrue(settings.isWifiDownloadSet());
		assertTrue(settings.isWifiOnly());

		next = EventFixture.nextStartedActivity();
		assertEquals(PosterQualitySelectionActivity.class.getName(), next.getComponent().getClassName());
		Activity quality = Robolectric.buildActivity(PosterQualitySelectionActivity.class, next).setup().get();
		// clickText finds the option by its label; the choice lands on the account row as "2400",
		// while the Wi-Fi and calendar answers go to SettingsInfo.
		Screens.clickText(quality, "High Quality");
		assertEquals("2400", storedAccount("1001").getPosterQuality());

		next = EventFixture.nextStartedActivity();
		assertEquals(CalendarFavsSelectionActivity.class.getName(), next.getComponent().getClassName());
		Activity calendar = Robolectric.buildActivity(CalendarFavsSelectionActivity.class, next).setup().get();
		Screens.clickText(calendar, "Do not save");
		// Both the answered flag and the chosen constant are checked.
		settings = AppUtils.loadSettingsInfo(calendar);
		assertTrue(settings.isCalendarOptionSet());
		assertEquals(SettingsInfo.CAL_NO_SAVE, settings.getCalendarFavsOption());

		// the event has app users: the basic profile comes next
		assertEquals(BasicProfileActivity.class.getName(), EventFixture.nextStartedActivity().getComponent().getClassName());
	}

	/** The basic profile sends the changed name to the server, stores it, and refreshes the app users. */
	@Test
	public void basicProfileIsSent() throws Exception {
		// The splash is run only to reach the logged-in state; its returned Intent is ignored and
		// the profile screen is built directly.
		Screens.splash(EventFixture.loggedIn());
		EventScribeApplication app = EventScribeApplication.getInstance();
		BasicProfileActivity profile = Robolectric.buildActivity(BasicProfileActivity.class,
				new Intent(app, BasicProfileActivity.class)).setup().get();
		// The last name comes prefilled from the stored account, so only the first name changes
		// and the required-last-name check passes.
		assertEquals("Tester", ((EditText) profile.findViewById(R.id.last_name_et)).getText().toString());
		((EditText) profile.findViewById(R.id.first_name_et)).setText("Fiona");
		profile.findViewById(R.id.update).performClick();
		// Takes the activity started after the submit so it does not linger in the queue; its type
		// is not checked here.
		EventFixture.nextStartedActivity();

		assertEquals("Information Submitted", ShadowToast.getTextOfLatestToast());
		// AccountID 5001 is the logged-in account the profile belongs to.
		Map<String, String> sent = LoginTest.last(StubServer.received("accountregister2013-01.asp"));
		assertEquals("Fiona", sent.get("FirstName"));
		assertEquals("5001", sent.get("AccountID"));
		AccountDetails stored = storedAccount("1001");
		assertEquals("Fiona", stored.getAccountFirstName());
		assertTrue(stored.isBasicProfilePosted());
		// Services started on the way are skipped until RetrieveData; if none was started,
		// getNextStartedService returns null and the getComponent call fails the test.
		Intent refresh;
		do {
			refresh = shadowOf(app).getNextStartedService();
		} while (!RetrieveData.class.getName().equals(refresh.getComponent().getClassName()));
		// The default 0 makes a missing extra fail as well as a wrong one.
		assertEquals(3, refresh.getIntExtra("downloadTypeExtra", 0));
	}

	/** An empty last name is refused on the error screen, and nothing is sent. */
	@Test
	public void basicProfileNeedsALastName() throws Exception {
		Screens.splash(EventFixture.loggedIn());
		// The count is taken first because the server is not reset in this class, so earlier
		// requests may already be recorded.
		int before = StubServer.received("accountregister2013-01.asp").size();
		BasicProfileActivity profile = Robolectric.buildActivity(BasicProfileActivity.class).setup().get();
		((EditText) profile.findViewById(R.id.last_name_et)).setText("");
		profile.findViewById(R.id.update).performClick();
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(LoginError.class.getName(), next.getComponent().getClassName());
		assertEquals("Last Name Required", next.getCharSequenceExtra("title").toString());
		assertEquals(before, StubServer.received("accountregister2013-01.asp").size());
		// The posted flag stays false, so the profile step is not marked done.
		assertFalse(storedAccount("1001").isBasicProfilePosted());
	}

	/**
	 * Returns the first AccountDetails row whose appEventID equals eventId.
	 */
	static AccountDetails storedAccount(String eventId) {
		AccountDetailsDao dao = new AccountDetailsDao(EventScribeApplication.getInstance());
		return dao.queryFirst(new QueryParams().addEquals("appEventID", eventId));
	}
}
