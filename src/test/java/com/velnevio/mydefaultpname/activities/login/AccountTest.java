package com.velnevio.mydefaultpname.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BannerActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.LoginError;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.CreateAccountService;
import com.velnevio.mydefaultpname.activities.DelegatedActivity;
import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Creating an account, skipping the registration, the event code and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Each test counts requests against a snapshot it takes itself, so nothing here relies on the
	 * server's received log being empty at the start.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/**
	 * On the "Create Account" event the entry screen's second button asks for the event code, then the
	 * create account screen sends the name; the server makes the account, and its access key then logs in (issue 3:
	 * a value the server computed from what the app posted).
	 */
	@Test
	public void createdAccountLogsInWithTheKeyTheServerMade() throws Exception {
		EventFixture.loadContainer();
		// The intent launchEvent returns is built into the entry screen so that its "Create
		// Account" button can be tapped.
		Activity entry = Robolectric.buildActivity(DelegatedActivity.class, EventFixture.launchEvent("1002")).setup().get();
		Screens.clickText(entry, "Create Account");
		Activity code = Robolectric.buildActivity(DelegatedActivity.class, EventFixture.nextStartedActivity()).setup().get();
		((EditText) code.findViewById(R.id.eventCodeET)).setText("aut2016");
		code.findViewById(R.id.submitEventCodeBtn).performClick();
		Intent next = EventFixture.nextStartedActivity();
		// Every login step is a DelegatedActivity, so the step is told apart by its delegate
		// number and not by its class.
		assertEquals(5, next.getIntExtra("activityDelegateExtraId", 0));

		// createAccount runs the service on this thread, so the account details can be read as
		// soon as it returns.
		Intent banner = createAccount(next, "Nora", "Quill", "nora.quill@demo.example");
		assertEquals(BannerActivity.class.getName(), banner.getComponent().getClassName());
		AccountDetails made = EventScribeApplication.getAccountDetails();
		assertEquals("Quill", made.getAccountLastName());
		// storedApp reads the stored row, so this checks that the login was saved and not only
		// held in memory.
		assertTrue(LoginTest.storedApp("1002").isLoggedIn());

		// on a fresh install, the e-mail and the access key that the server made log in to that account
		EventFixture.loadContainer();
		EventFixture.launchEvent("1002");
		// The key from the first half is used as the password, so the value the server made must
		// come back from the server.
		banner = EventFixture.logIn("nora.quill@demo.example", made.getAccountKey());
		assertEquals(BannerActivity.class.getName(), banner.getComponent().getClassName());
		// The account ID is compared as well as the name, so a second account with the same name
		// would fail here.
		assertEquals(made.getAccountID(), EventScribeApplication.getAccountDetails().getAccountID());
		assertEquals("Nora", EventScribeApplication.getAccountDetails().getAccountFirstName());
	}

	/** An account without e-mail is refused by the server; its message shows on the error screen. */
	@Test
	public void accountWithoutEmailIsRefused() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1002");
		// The create account screen is opened directly, without going through the event code
		// screen.
		Intent error = createAccount(QueueIntents.createAccountStyleIntent(EventScribeApplication.getInstance()),
				"Nora", "Quill", "");
		assertEquals(LoginError.class.getName(), error.getComponent().getClassName());
		assertEquals("Please enter your first name, last name and a valid e-mail address.",
				error.getCharSequenceExtra("LoginMessage").toString());
		assertEquals(false, LoginTest.storedApp("1002").isLoggedIn());
	}

	/** A wrong event code is refused; the right one of an event without account creation skips the registration. */
	@Test
	public void eventCodeIsChecked() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1001");
		Activity code = Robolectric.buildActivity(DelegatedActivity.class,
				QueueIntents.createThirdDelegatedIntent(EventScribeApplication.getInstance())).setup().get();
		EditText field = code.findViewById(R.id.eventCodeET);
		// "aut2016" was accepted for event 1002 above; a code in this form must still be refused
		// for 1001.
		field.setText("AUT2016");
		code.findViewById(R.id.submitEventCodeBtn).performClick();
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(LoginError.class.getName(), next.getComponent().getClassName());
		assertEquals("Data Entry Error", next.getCharSequenceExtra("title").toString());

		// The same screen takes the second try. The error screen is only an intent here and is
		// never built.
		field.setText("MED2016");
		code.findViewById(R.id.submitEventCodeBtn).performClick();
		// This is 6, not the 5 that event 1002 reached, because 1001 has no account creation.
		assertEquals(6, EventFixture.nextStartedActivity().getIntExtra("activityDelegateExtraId", 0));
	}

	/** The registration screen creates the placeholder account and enters the event. */
	@Test
	public void skippedRegistrationEntersWithAPlaceholderAccount() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1001");
		int before = StubServer.received("accountcreate2015-02.asp").size();
		// Building the screen is enough to create the account. No tap happens.
		Robolectric.buildActivity(DelegatedActivity.class,
				QueueIntents.createDefaultStyleIntent(EventScribeApplication.getInstance())).setup();
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
		// Exactly one account request is made for the skipped registration.
		assertEquals(before + 1, StubServer.received("accountcreate2015-02.asp").size());
		assertEquals("111@111.com", EventScribeApplication.getAccountDetails().getAccountEmail());
		// The flag's key ends in the event ID, so each event records its own skip.
		assertEquals("1", CurrentUserPrefs.getValue("skippedRegistration1001"));
		assertTrue(LoginTest.storedApp("1001").isLoggedIn());
	}

	/** The login form's "forgot" link opens the form that asks the server; a known e-mail gets the toast. */
	@Test
	public void forgottenPasswordIsAskedFor() throws Exception {
		EventFixture.loadContainer();
		EventFixture.launchEvent("1001");
		Activity form = Robolectric.buildActivity(DelegatedActivity.class,
				QueueIntents.createSecondDelegatedIntent(EventScribeApplication.getInstance())).setup().get();
		form.findViewById(R.id.forgotPasswordBtn).performClick();
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(4, next.getIntExtra("activityDelegateExtraId", 0));
		Activity forgot = Robolectric.buildActivity(DelegatedActivity.class, next).setup().get();
		EditText email = forgot.findViewById(R.id.emailET);

		email.setText(EventFixture.EMAIL);
		forgot.findViewById(R.id.submitForgotPasswordBtn).performClick();
		// The toast appears only after the server answers. This waits for up to 100 rounds before
		// the assertion below reports a missing toast.
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			EventFixture.idle(100);
		}
		assertEquals("Please check your email.", ShadowToast.getTextOfLatestToast());

		// An unknown e-mail leads to the error screen instead of the toast.
		email.setText("nobody@demo.example");
		forgot.findViewById(R.id.submitForgotPasswordBtn).performClick();
		assertEquals(LoginError.class.getName(), EventFixture.nextStartedActivity().getComponent().getClassName());
	}

	/** Fills the create account screen, taps its button and runs the service it starts; returns the next screen. */
	private static Intent createAccount(Intent screen, String first, String last, String email) throws Exception {
		Activity create = Robolectric.buildActivity(DelegatedActivity.class, screen).setup().get();
		((EditText) create.findViewById(R.id.firstNameET)).setText(first);
		((EditText) create.findViewById(R.id.lastNameET)).setText(last);
		((EditText) create.findViewById(R.id.emailET)).setText(email);
		// the button ignores taps within a second of the last (at 0); the test clock starts near 0
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		create.findViewById(R.id.createAccountBtn).performClick();
		// The button starts a service, not a screen. The service is run by hand on the next lines.
		Intent service = shadowOf(EventScribeApplication.getInstance()).getNextStartedService();
		assertNotNull(service);
		assertEquals(CreateAccountService.class.getName(), service.getComponent().getClassName());
		// handleIntent runs the service's work on this thread, so the screen it opens has already
		// been started when it returns.
		Robolectric.buildIntentService(CreateAccountService.class, service).create().handleIntent();
		return EventFixture.nextStartedActivity();
	}
}
