/*
 * Checks where links, share actions and device inserts lead. Each test first downloads the event
 * or loads the container. It opens a screen with EventFixture.open and taps a labelled control
 * with EventFixture.tap. It then inspects the Intent the tap started, the toast shown, or what was
 * written. DeviceStore is registered for the contacts or calendar authority, so the app's inserts
 * land in its static list and its queries see a single calendar with id 7. The speaker and
 * presentation DAOs are then read again to confirm the app recorded the contact or calendar entry.
 */
package com.velnevio.mydefaultpname.bitly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Base64;
import android.webkit.WebView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.CalendarFavsSelectionActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.WebviewActivity;
import com.velnevio.mydefaultpname.appusers.ui.AppUserSearchActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.presenters.ui.PresenterView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 87–91: links and web views, sharing, social links, device contacts, the app store. */
@RunWith(RobolectricTestRunner.class)
public class LinksSharingTest {

	/**
	 * The stub server is started before each test and is not stopped in this class.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/**
	 * The presenter id goes in the "presenterId" extra; EventFixture.open returns the activity
	 * built from the Intent.
	 */
	static Activity openSpeaker(String id) throws Exception {
		return EventFixture.open(new Intent(EventScribeApplication.getInstance(), PresenterView.class)
				.putExtra("presenterId", id));
	}

	/**
	 * Same as openSpeaker, with the id in the "presentationId" extra.
	 */
	static Activity openPresentation(String id) throws Exception {
		return EventFixture.open(new Intent(EventScribeApplication.getInstance(), PresentationDisplayActivity.class)
				.putExtra("presentationId", id));
	}

	/** A home tile's external link is filled in with the account's details and opened in the browser. */
	@Test
	public void templatedExternalLink() throws Exception {
		EventFixture.eventDownloaded();
		Activity home = EventFixture.open(new Intent(EventScribeApplication.getInstance(), BrickWallActivity.class));
		// tap returns the Intent started by tapping the view with that text.
		Intent opened = EventFixture.tap(home, "Congress Website");
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		// The account id is filled into the tile's link as its query value.
		assertEquals("http://www.vendor.example/congress2016?account=" + EventFixture.ACCOUNT_ID, opened.getDataString());
	}

	/** Sharing a presentation e-mails its title, details and the link to its slides (config presSharingUrl). */
	@Test
	public void sharePresentation() throws Exception {
		EventFixture.eventDownloaded();
		// Sharing goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND Intent checked
		// below.
		Intent chooser = EventFixture.tap(openPresentation("101"), "Share");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("(1.1) Welcome and Keynote: The Future of Cardiology", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(EventFixture.EMAIL, send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The expected link is built the same way: event id, H-prefixed presentation id, account
		// id and -1 joined by "|" and Base64 encoded. Base64.DEFAULT ends the output with a
		// newline, which trim removes.
		String link = "http://www.vendor.example/share/1001?sfp="
				+ Base64.encodeToString(("1001|H101|" + EventFixture.ACCOUNT_ID + "|-1").getBytes(), Base64.DEFAULT).trim();
		// The body is styled text, so the link is read from its first URLSpan rather than from the
		// plain string.
		Spanned body = (Spanned) send.getCharSequenceExtra(Intent.EXTRA_TEXT);
		assertEquals(link, body.getSpans(0, body.length(), URLSpan.class)[0].getURL());
	}

	/** A speaker's Twitter button opens the event's Twitter page in the app's web view. */
	@Test
	public void speakerTwitter() throws Exception {
		EventFixture.eventDownloaded();
		Intent opened = EventFixture.tap(openSpeaker("201"), "Tweet");
		assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());

		Activity web = EventFixture.open(opened);
		WebView page = (WebView) web.findViewById(R.id.social_webview);
		// The WebView's shadow records the last URL loaded, which shows the Twitter page the
		// speaker's button led to.
		assertEquals("http://www.vendor.example/twitter/smc2016", shadowOf(page).getLastLoadedUrl());
	}

	/** A speaker without a Twitter handle has no Twitter link. */
	@Test
	public void speakerWithoutTwitter() throws Exception {
		EventFixture.eventDownloaded();
		// A null from tap means the button started nothing; the toast shows the no-Twitter string
		// instead.
		assertNull(EventFixture.tap(openSpeaker("202"), "Tweet"));
		assertEquals(EventScribeApplication.getInstance().getString(R.string.no_twitter_for_person),
				ShadowToast.getTextOfLatestToast());
	}

	/** The Social button of a presentation and the grab bag's Social tile (action 5) open the app-user directory. */
	@Test
	public void socialOpensTheAppUsers() throws Exception {
		EventFixture.eventDownloaded();
		Intent fromButton = EventFixture.tap(openPresentation("103"), "Social");
		assertEquals(AppUserSearchActivity.class.getName(), fromButton.getComponent().getClassName());

		Activity home = EventFixture.open(new Intent(EventScribeApplication.getInstance(), BrickWallActivity.class));
		// Opens the More grab bag from home, then taps its Social tile.
		Intent fromTile = EventFixture.tap(EventFixture.open(EventFixture.tap(home, "More")), "Social");
		assertEquals(AppUserSearchActivity.class.getName(), fromTile.getComponent().getClassName());
		assertTrue(EventFixture.texts(EventFixture.open(fromTile)).contains("Developer, Dana"));
	}

	/** Stands for the device's contacts and calendars: keeps what is inserted; it has one calendar. */
	public static final class DeviceStore extends ContentProvider {
		/**
		 * The list is static so the test can read what the provider instance created by
		 * Robolectric received; tests clear it first, because nothing resets it between tests.
		 */
		static final List<ContentValues> inserted = new ArrayList<ContentValues>();

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			inserted.add(values);
			// The returned Uri ends with the list size, so the first insert gives the Uri with
			// "/1" appended; the calendar test expects the presentation's stored calendar id to be
			// "1" after its event is that first insert.
			return Uri.withAppendedPath(uri, String.valueOf(inserted.size()));
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Every query ignores its Uri and arguments and returns one row with _ID 7, which is
			// why the inserted event's CALENDAR_ID is expected to be 7.
			MatrixCursor calendars = new MatrixCursor(new String[] {CalendarContract.Calendars._ID});
			calendars.addRow(new Object[] {7L});
			return calendars;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// Deletes and updates change nothing and report zero rows.
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** "Add Contact" on a speaker puts the speaker into the device's contacts and remembers it. */
	@Test
	public void addSpeakerToContacts() throws Exception {
		EventFixture.eventDownloaded();
		// The list is cleared and the provider registered for the contacts authority before the
		// tap, so only this test's inserts are seen.
		DeviceStore.inserted.clear();
		Robolectric.setupContentProvider(DeviceStore.class, ContactsContract.AUTHORITY);
		// The contacts write permission is granted up front.
		shadowOf(EventScribeApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
		EventFixture.tap(openSpeaker("201"), "Add Contact");

		assertEquals("Contact Added", ShadowToast.getTextOfLatestToast());
		// The contact may span several inserts, so it passes if any of them has the speaker's
		// display name; on failure the message lists all inserted values.
		boolean named = false;
		for (ContentValues values : DeviceStore.inserted) {
			named |= "Alice Morgan".equals(values.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
		}
		assertTrue(DeviceStore.inserted.toString(), named);
		// A new PresenterDao rereads speaker 201, so the added-to-contacts flag must have been
		// stored.
		PresenterDao presenters = new PresenterDao(EventScribeApplication.getInstance(),
				Conference.getConference(EventFixture.EVENT_ID));
		assertTrue(presenters.getPresenterById("201").hasBeenAddedToContacts());
	}

	/** With the calendar option chosen, bookmarking a presentation puts it into the device's calendar. */
	@Test
	public void bookmarkToCalendar() throws Exception {
		EventFixture.eventDownloaded();
		DeviceStore.inserted.clear();
		Robolectric.setupContentProvider(DeviceStore.class, CalendarContract.AUTHORITY);
		shadowOf(EventScribeApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
		CalendarFavsSelectionActivity choice = Robolectric.buildActivity(CalendarFavsSelectionActivity.class).setup().get();
		// savePressed is called directly with a null view to store the calendar option before
		// bookmarking.
		choice.savePressed(null);

		EventFixture.tap(openPresentation("101"), "Bookmark");
		// The presentation's event is expected as the first insert, with the presentation title
		// without its number prefix.
		assertEquals("Welcome and Keynote: The Future of Cardiology",
				DeviceStore.inserted.get(0).getAsString(CalendarContract.Events.TITLE));
		assertEquals(Long.valueOf(7), DeviceStore.inserted.get(0).getAsLong(CalendarContract.Events.CALENDAR_ID));
		PresentationDao presentations = new PresentationDao(EventScribeApplication.getInstance(),
				Conference.getConference(EventFixture.EVENT_ID));
		// The presentation is reread to confirm the calendar event id it stored.
		assertEquals("1", presentations.findPresentation("101").getEventCalendarId());
	}

	/** The container's "Rate the App" tile opens the app's page in the app store. */
	@Test
	public void rateApp() throws Exception {
		// Only the container is loaded, with no event download; the tile links to the store page
		// of the app's own package.
		Intent opened = EventFixture.tap(EventFixture.open(EventFixture.loadContainer()), "Rate the App");
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=com.velnevio.apic2016", opened.getDataString());
	}
}
