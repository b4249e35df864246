/*
 * Exercises my profile and the attendee directory end to end. Each test reaches the tile home
 * through PeopleSteps.home(), opens a screen by a menu action or the drawer, and acts on its
 * views. It then runs the services the app started, so their requests reach the stub server.
 * Results are checked against the last request an endpoint received, the rows in AppUserDao or
 * AttendeeDao, and the account details the application holds. The server is stopped, started, and
 * stopped again around each test, so one test's data never reaches the next.
 */
package com.velnevio.mydefaultpname.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.appusers.AppUserDao;
import com.velnevio.mydefaultpname.appusers.PeopleSteps;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.tiles.MenuActionHandler;
import com.desmond.squarecamera.CameraActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My profile (edit, photo, share flag), the attendee directory and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AttendeeJobTest {

	/** Each test starts from the server's data files, whatever earlier tests sent. */
	@Before
	public void startServer() throws Exception {
		StubServer.stop();
		StubServer.start();
	}

	/** What the tests sent (favourites, profile, messages) is forgotten: the next start reads the data files again. */
	@After
	public void resetServer() {
		StubServer.stop();
	}

	/** Opens "my profile" as its home tile action (28) does. */
	private static AttendeeProfileActivity openProfile(BrickWallActivity home) throws InterruptedException {
		// Performing action 28 behaves like tapping the profile tile; the started Intent is
		// checked before it is built, so a wrong mapping fails here rather than in later asserts.
		new MenuActionHandler(home.getConference()).perform(home, 28);
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(AttendeeProfileActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(AttendeeProfileActivity.class, next).setup().get();
	}

	/** The edited profile and a new photo from the camera go to the server; the directory then shows them. */
	@Test
	public void editedProfileWithPhotoIsSent() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		AttendeeProfileActivity profile = openProfile(home);
		// The expected block matches the profile fields as EventFixture.texts lists them, one per
		// line, in this order.
		assertTrue(EventFixture.texts(profile).contains("First\nTester\nSample Hospital\nSpringfield\n"));

		profile.findViewById(R.id.edit).performClick();
		((EditText) profile.findViewById(R.id.position_et)).setText("Chief of Cardiology");
		((EditText) profile.findViewById(R.id.org_et)).setText("Lakeside Clinic");
		// The package manager is told a camera exists before the photo is tapped; item 0 of the
		// dialog that opens must then start CameraActivity for a result.
		shadowOf(profile.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		profile.findViewById(R.id.profile_photo).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
		// the camera writes its picture where it was asked to
		Uri output = camera.intent.getParcelableExtra("output");
		Files.copy(Paths.get("stubs/data/files/Uploads/photos/speaker-201.jpg"), Paths.get(output.getPath()),
				StandardCopyOption.REPLACE_EXISTING);
		// The result carries no data Intent, so the profile has to take the photo from the output
		// path it chose.
		shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
		profile.findViewById(R.id.submit).performClick();
		// The idle lets the submit's posted work run; runStartedServices then executes the push
		// service so its request reaches the server.
		EventFixture.idle(100);
		PeopleSteps.runStartedServices();

		Map<String, String> pushed = PeopleSteps.lastReceived("appuserpush2016-01.asp");
		assertEquals("5001", pushed.get("accountID"));
		assertEquals("Chief of Cardiology", pushed.get("position"));
		assertEquals("Lakeside Clinic", pushed.get("org"));
		// The local app-user row must hold the new organization and a photo named after account
		// 5001; the message shows the actual path on failure.
		AppUser me = new AppUserDao(profile, null).getById("5001");
		assertEquals("Lakeside Clinic", me.getOrganization());
		assertTrue(me.getPhoto(), me.getPhoto().endsWith("appuser-5001.jpg"));
	}

	/** A shared profile asks before it stops sharing; the server then gets the share flag off. */
	@Test
	public void stopSharingSendsTheShareFlagOff() throws Exception {
		AttendeeProfileActivity profile = openProfile(PeopleSteps.home());
		profile.findViewById(R.id.send_info).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button confirms that sharing stops; nothing is sent before it is clicked.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		EventFixture.idle(100);
		PeopleSteps.runStartedServices();

		// The flag is checked twice: as the "asf" field the server received, and in the account
		// details the app keeps.
		assertEquals("0", PeopleSteps.lastReceived("appuserpush2016-01.asp").get("asf"));
		assertEquals("0", EventScribeApplication.getAccountDetails().getAccountShareFlag());
	}

	/** A profile without a first name is not saved nor sent. */
	@Test
	public void profileWithoutFirstNameIsNotSent() throws Exception {
		AttendeeProfileActivity profile = openProfile(PeopleSteps.home());
		profile.findViewById(R.id.edit).performClick();
		((EditText) profile.findViewById(R.id.first_name_et)).setText("");
		profile.findViewById(R.id.submit).performClick();
		EventFixture.idle(100);

		assertEquals("First and last name are required.", ShadowToast.getTextOfLatestToast());
		// home() dropped the services started earlier, so any service here would have come from
		// this submit; null shows no push was queued.
		assertNull(shadowOf(EventScribeApplication.getInstance()).getNextStartedService());
		// The stored first name is unchanged, so the failed submit saved nothing locally.
		assertEquals("First", EventScribeApplication.getAccountDetails().getAccountFirstName());
	}

	/** Drawer → People → attendees; a search narrows the list, a row opens the attendee, whose page bookmarks them. */
	@Test
	public void attendeeDirectoryFindsAndBookmarks() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		// Drawer items are found by their labels, the group first and then the entry.
		Intent next = EventFixture.openDrawerItem(home, "People", "Attendees");
		assertEquals(AttendeeSearchActivity.class.getName(), next.getComponent().getClassName());

		AttendeeSearchActivity list = Robolectric.buildActivity(AttendeeSearchActivity.class, next).setup().get();
		assertEquals("Attendees", list.getTitle().toString());
		EventFixture.idle(1000);
		String shown = EventFixture.texts(list);
		assertTrue(shown, shown.contains("Brooks, Hannah\nSpringfield General Hospital") && shown.contains("Petrov, Ivan"));
		((EditText) list.findViewById(R.id.search_box)).setText("Petrov");
		EventFixture.idle(1000);
		shown = EventFixture.texts(list);
		assertTrue(shown, shown.contains("Petrov, Ivan") && !shown.contains("Brooks, Hannah"));
		ListView rows = list.findViewById(android.R.id.list);
		// Each AttendeeData row is clicked and other item types are skipped; after the filter the
		// row shown is Ivan Petrov's.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (rows.getAdapter().getItem(i) instanceof AttendeeData) {
				rows.performItemClick(rows, i, i);
			}
		}
		next = EventFixture.nextStartedActivity();
		assertEquals(AttendeeView.class.getName(), next.getComponent().getClassName());

		AttendeeView attendee = Robolectric.buildActivity(AttendeeView.class, next).setup().get();
		shown = EventFixture.texts(attendee);
		assertTrue(shown, shown.contains("Ivan Petrov"));
		assertTrue(shown, shown.contains("Lakeside Heart Institute"));
		attendee.findViewById(R.id.bookmark_iv).performClick();
		// Attendee 402's bookmark is read from a new AttendeeDao, so the value checked is the
		// stored one.
		assertEquals("1", new AttendeeDao(attendee).getById("402").getBookmarked());
	}
}
