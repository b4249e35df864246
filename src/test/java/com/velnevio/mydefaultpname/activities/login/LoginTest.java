/*
 * Exercises the login paths of an event against the stub server: the password form, the error
 * screen for refused logins, the Enter key, badge QR scanning and the home screen's log-out tile.
 * Each test loads the container and launches an event through EventFixture, acts on a built
 * activity, then reads the next started Intent. It also checks the fields the stub server recorded
 * for the login request and the AppInfo row that storedApp reads back. Counts of login requests
 * are taken before the action so a check shows whether that action sent one. AccountTest reuses
 * the package-visible storedApp helper.
 */
package com.velnevio.mydefaultpname.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BannerActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.LoginError;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.AccountDetailsDao;
import com.velnevio.mydefaultpname.activities.DelegatedActivity;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.qrcodes.LoginScannerActivity;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Logging in with a password or a badge QR code, and what the login refuses. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Runs before each test so the login requests are answered by the stub and recorded for
	 * received().
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** The entry screen's button opens the login form; the account the server sends is stored, the event is logged in. */
	@Test
	public void logsInWithPassword() throws Exception {
		EventFixture.loadContainer();
		Activity entry = Robolectric.buildActivity(DelegatedActivity.class, EventFixture.launchEvent("1001")).setup().get();
		// leftBtn on the entry screen opens the login form, delegate ID 2.
		entry.findViewById(R.id.leftBtn).performClick();
		Intent form = EventFixture.nextStartedActivity();
		assertEquals(2, form.getIntExtra("activityDelegateExtraId", 0));

		// The username carries a leading space, yet the posted Username below has none, so the
		// form trims it before sending.
		Intent next = EventFixture.logIn(" First.Tester@demo.example", EventFixture.PASSWORD);
		assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
		Map<String, String> posted = last(StubServer.received("launchpad2016-01.asp"));
		assertEquals("First.Tester@demo.example", posted.get("Username"));
		assertEquals("1001", posted.get("eventID"));
		// The stored account row for event 1001 must hold the key and access level from the
		// server's reply.
		AccountDetailsDao accounts = new AccountDetailsDao(entry);
		AccountDetails stored = accounts.queryFirst(new QueryParams().addEquals("appEventID", "1001"));
		assertEquals("FT5001K7", stored.getAccountKey());
		assertEquals("3", stored.getAccountAccessLevel());
		assertTrue(storedApp("1001").isLoggedIn());
	}

	/** A wrong password gets the server's failure message on the error screen; the event stays logged out. */
	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1001");
		// A password the stub does not accept; its failure text is what the error screen must
		// show.
		Intent next = EventFixture.logIn(EventFixture.EMAIL, "wrong");
		assertEquals(LoginError.class.getName(), next.getComponent().getClassName());
		Activity error = Robolectric.buildActivity(LoginError.class, next).setup().get();
		assertTrue(EventFixture.texts(error).contains("Invalid username or password. Please try again."));
		assertEquals(false, storedApp("1001").isLoggedIn());
	}

	/** The keyboard's Enter key on the password field logs in once, not once as it goes down and again as it comes up. */
	@Test
	public void enterKeyLogsInOnce() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1001");
		int before = StubServer.received("launchpad2016-01.asp").size();
		DelegatedActivity login = Robolectric.buildActivity(DelegatedActivity.class,
				QueueIntents.createSecondDelegatedIntent(EventScribeApplication.getInstance())).setup().get();
		((EditText) login.findViewById(R.id.usernameET)).setText(EventFixture.EMAIL);
		EditText password = (EditText) login.findViewById(R.id.passwordET);
		password.setText(EventFixture.PASSWORD);
		password.requestFocus();
		// Down and up are dispatched separately as a keyboard does; the count below must rise by
		// exactly one, so only one of the two key events may start a login.
		password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals(BannerActivity.class.getName(), EventFixture.nextStartedActivity().getComponent().getClassName());
		// Idling gives a second request, if either key event queued one, time to reach the server
		// before the count is compared.
		EventFixture.idle(1000);
		assertEquals(before + 1, StubServer.received("launchpad2016-01.asp").size());
	}

	/** An empty field is refused before anything is sent. */
	@Test
	public void emptyPasswordIsRefused() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1001");
		int before = StubServer.received("launchpad2016-01.asp").size();
		// A lone space counts as an empty field, so the form refuses with its message and the
		// request count stays the same.
		Intent next = EventFixture.logIn(EventFixture.EMAIL, " ");
		assertEquals("Please fill out both fields to login.", next.getStringExtra("LoginMessage"));
		assertEquals(before, StubServer.received("launchpad2016-01.asp").size());
	}

	/** The QR icon of the login form opens the scanner; a badge code of an app user logs in as that account. */
	@Test
	public void badgeQrCodeLogsIn() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1001");
		// The camera feature is set before the form is built, so anything the form checks when it
		// is created already sees a camera.
		shadowOf(EventScribeApplication.getInstance().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		Activity form = Robolectric.buildActivity(DelegatedActivity.class,
				com.velnevio.mydefaultpname.navigation.QueueIntents.createSecondDelegatedIntent(EventScribeApplication.getInstance()))
				.setup().get();
		form.findViewById(R.id.scanQR).performClick();
		Intent scan = EventFixture.nextStartedActivity();
		assertEquals(LoginScannerActivity.class.getName(), scan.getComponent().getClassName());

		LoginScannerActivity scanner = Robolectric.buildActivity(LoginScannerActivity.class, scan).setup().get();
		// The badge payload is six pipe-separated account fields, Base64-encoded without line
		// breaks and placed after "appuser=" in the scanned text; its first field, 5002, must
		// arrive at the server as aid.
		String blob = Base64.encodeToString("5002|Second|Tester|second.tester@demo.example|Clinic|1".getBytes(), Base64.NO_WRAP);
		scanner.handleResult(new Result("http://www.vendor.example/qr?appuser=" + blob, null, null, BarcodeFormat.QR_CODE));
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5002", last(StubServer.received("launchpad2016-01.asp")).get("aid"));
		assertEquals("second.tester@demo.example", EventScribeApplication.getAccountDetails().getAccountEmail());
		assertTrue(storedApp("1001").isLoggedIn());
	}

	/** A code that is no badge is refused with a toast, and nothing is sent. */
	@Test
	public void otherQrCodeIsRefused() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1001");
		int before = StubServer.received("launchpad2016-01.asp").size();
		LoginScannerActivity scanner = Robolectric.buildActivity(LoginScannerActivity.class).setup().get();
		// Only three fields, fewer than the six of a badge, so the scanner refuses it although the
		// appuser prefix is present.
		String blob = Base64.encodeToString("5002|Second|Tester".getBytes(), Base64.NO_WRAP);
		scanner.handleResult(new Result("appuser=" + blob, null, null, BarcodeFormat.QR_CODE));
		EventFixture.idle(200);
		assertEquals(scanner.getString(R.string.unrecognized_login_qr), ShadowToast.getTextOfLatestToast());
		assertTrue(scanner.isFinishing());
		assertEquals(before, StubServer.received("launchpad2016-01.asp").size());

		LoginScannerActivity other = Robolectric.buildActivity(LoginScannerActivity.class).setup().get();
		// Text with no appuser payload at all is refused the same way: a toast and the scanner
		// finishing.
		other.handleResult(new Result("hello", null, null, BarcodeFormat.QR_CODE));
		EventFixture.idle(200);
		assertEquals(other.getString(R.string.unrecognized_login_qr), ShadowToast.getTextOfLatestToast());
		assertTrue(other.isFinishing());
	}

	/** The home screen's "Log Out" tile logs the event out and opens the login entry; the next launch asks again. */
	@Test
	public void logOutTileLogsOut() throws Exception {
		// Idling lets the home screen build its tiles before clickDescribed searches the views for
		// "Log Out".
		EventFixture.eventDownloaded();
		Activity home = Robolectric.buildActivity(BrickWallActivity.class).setup().get();
		EventFixture.idle(500);
		Screens.clickDescribed(home, "Log Out");
		Intent next = EventFixture.nextStartedActivity();
		// Logging out opens delegate 1, the login entry screen; the relaunch below then lands on
		// DelegatedActivity instead of the banner.
		assertEquals(1, next.getIntExtra("activityDelegateExtraId", 0));
		assertFalse(storedApp("1001").isLoggedIn());
		assertEquals(DelegatedActivity.class.getName(), EventFixture.launchEvent("1001").getComponent().getClassName());
	}

	/**
	 * Reads the event's stored AppInfo row; its isLoggedIn flag shows whether a login or logout
	 * was saved for that event.
	 */
	static AppInfo storedApp(String eventId) {
		AccountInfoDao dao = new AccountInfoDao(EventScribeApplication.getInstance());
		return dao.queryFirst(new QueryParams().addEquals("eventID", eventId));
	}

	/**
	 * Returns the most recent recorded request; if none was received, get throws and the test
	 * fails.
	 */
	static Map<String, String> last(List<Map<String, String>> requests) {
		return requests.get(requests.size() - 1);
	}
}
