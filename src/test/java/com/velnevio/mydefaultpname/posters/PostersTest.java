/*
 * Robolectric tests of the event's posters: browsing by day, the detail screen and its audio, the
 * full view with notes and e-mail, bookmarks and favourites pushed to the server, presenters,
 * questions, handouts and the bulk image download. Each test restarts the stub server and
 * downloads the sample event, then builds screens straight from intents and waits on
 * EventFixture.idle before reading lists. The helpers read posters from PosterDao, open a poster's
 * detail from its PosterData, and tap the thumbnail to reach the full view. Pushes are checked
 * through SpeakersTest helpers, which run the sync and search the requests the stub server
 * received.
 */
package com.velnevio.mydefaultpname.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.ImageDownloaderActivity;
import com.velnevio.mydefaultpname.WebviewActivity;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerItem;
import com.velnevio.mydefaultpname.posters.speakers.ui.BrowsePosterSpeakers;
import com.velnevio.mydefaultpname.presenters.SpeakersTest;
import com.velnevio.mydefaultpname.reporting.ReportingSaveService;
import com.velnevio.mydefaultpname.service.AutoSyncService;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The posters of the event. */
@RunWith(RobolectricTestRunner.class)
public class PostersTest {

	/**
	 * The application singleton, read after the event download in the setup.
	 */
	private EventScribeApplication app;

	@Before
	public void startServer() throws Exception {
		// a fresh server: bookmarks pushed by an earlier test would come back with the event download
		StubServer.stop();
		StubServer.start();
		// Every test starts from the sample event freshly downloaded from that new server.
		EventFixture.eventDownloaded();
		app = EventScribeApplication.getInstance();
	}

	/** Drawer Posters → by day → a day → its posters → a poster's detail. */
	@Test
	public void browsePostersByDay() throws Exception {
		Activity home = Robolectric.buildActivity(BrickWallActivity.class).setup().get();
		ConfigInfo config = EventScribeApplication.getConfigInfo();
		// The drawer's Posters group is field 12 of the config's label record; its browse-by-day
		// entry opens the day list.
		Intent open = EventFixture.openDrawerItem(home, new StringRecord(config.getLabels()).getField(12),
				config.getLabelBrowseByPosterDay());
		Activity days = Robolectric.buildActivity(PosterBrowseActivity.class, open).setup().get();
		EventFixture.idle(1000);
		ListView list = (ListView) days.findViewById(android.R.id.list);
		// The sample has two poster days.
		assertEquals(2, list.getAdapter().getCount());
		// Row 0 is the first day, whose date is passed to the poster list under posterDateKey.
		list.performItemClick(null, 0, 0);

		open = EventFixture.nextStartedActivity();
		assertEquals("Thursday, May 12, 2016", open.getStringExtra(PosterSearchActivity.posterDateKey));
		Activity posters = Robolectric.buildActivity(PosterSearchActivity.class, open).setup().get();
		EventFixture.idle(1000);
		String shown = EventFixture.texts(posters);
		// Only that day's posters may appear, so no (201) title is allowed.
		assertTrue(shown, shown.contains("(101) Statins and Outcomes in the Elderly")
				&& shown.contains("(102) Wearable ECG Monitoring") && !shown.contains("(201)"));
		list = (ListView) posters.findViewById(android.R.id.list);
		// Position 1 is the row that opens the poster with id 301, passed as a serializable
		// posterData extra.
		list.performItemClick(null, 1, 0);
		open = EventFixture.nextStartedActivity();
		assertEquals(PosterDisplayActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("301", ((PosterData) open.getSerializableExtra("posterData")).getPosterID());
	}

	/** The poster's detail with its audio, which the full view plays and pauses. */
	@Test
	public void posterDetailPlaysItsAudio() throws Exception {
		// Every media source reports a length of 60 seconds, so the player can prepare the
		// poster's mp3 in the test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		PosterDisplayActivity detail = showPoster("302");
		String shown = EventFixture.texts(detail);
		assertTrue(shown, shown.contains("(102) Wearable ECG Monitoring") && shown.contains("Farid Haddad")
				&& shown.contains("This poster has audio."));
		Intent player = null;
		boolean viewCounted = false;
		// Drains every service the app started; both the player service and the reporting service
		// that counts the view must be among them.
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
			if (started.getComponent().getClassName().equals(PosterPlayerService.class.getName())) {
				player = started;
			}
			viewCounted |= started.getComponent().getClassName().equals(ReportingSaveService.class.getName());
		}
		assertTrue(viewCounted);
		// The player service is started with the poster's own mp3, named by its id under the
		// event's folder.
		assertEquals("http://www.conference-app.example/posters/1001//P302.mp3",
				player.getStringExtra(PosterPlayerService.KEY_MP3_URI));
		// Runs the player service with the captured intent, so playback is set up before the full
		// view toggles it.
		Robolectric.buildService(PosterPlayerService.class, player).create().startCommand(0, 1);
		EventFixture.idle(500);

		// Each click on the toggle flips audioPlaying; the first click gets 500 ms for playback to
		// start, and the second pauses at once.
		PosterShowActivity full = openFullPoster(detail).get();
		full.findViewById(R.id.audio_toggle).performClick();
		EventFixture.idle(500);
		assertTrue(full.audioPlaying);
		full.findViewById(R.id.audio_toggle).performClick();
		assertFalse(full.audioPlaying);
	}

	/** The full poster, notes typed there are sent on leaving; the poster is e-mailed. */
	@Test
	public void fullPosterNotesAndEmail() throws Exception {
		ActivityController<PosterShowActivity> controller = openFullPoster(showPoster("301"));
		PosterShowActivity full = controller.get();
		// The share button opens a popup whose first child is the e-mail option, which starts an
		// intent wrapping an ACTION_SEND with the poster attached as a stream.
		full.findViewById(R.id.slide_share).performClick();
		full.sharePopupLayout.getChildAt(0).performClick();
		Intent email = EventFixture.nextStartedActivity();
		Intent send = email.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		// The notes button shows the notes field, which is then typed into directly.
		full.findViewById(R.id.notes).performClick();
		((EditText) full.findViewById(R.id.poster_notes)).setText("Compare with our cohort");
		// Pausing the full view saves the notes and queues them for the server.
		controller.pause();
		// Runs the sync, then looks for a notes push carrying the poster id, the text and the
		// account.
		SpeakersTest.runSync();
		assertTrue(SpeakersTest.pushed("posternotespushwithimage2013-01.asp", "PosterID", "301",
				"PosterNotes", "Compare with our cohort", "AccountID", EventFixture.ACCOUNT_ID));
		// The notes are also stored locally on the poster's row.
		assertEquals("Compare with our cohort", poster("301").getNotes());
	}

	/** The bookmark button stores the bookmark, the auto-sync sends it, the Bookmarked list shows it. */
	@Test
	public void bookmarkAPoster() throws Exception {
		PosterDisplayActivity detail = showPoster("303");
		// The bookmark button is found by its content description.
		SpeakersTest.clickDescribed(detail.getWindow().getDecorView(), "Bookmark");
		// The bookmark is stored as the string "1".
		assertEquals("1", poster("303").getBookmarked());

		// syncConference only starts AutoSyncService, so the loop runs each such start by hand to
		// push the bookmark.
		Navigator.syncConference(app, detail.getConference());
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
			if (started.getComponent().getClassName().equals(AutoSyncService.class.getName())) {
				Robolectric.buildIntentService(AutoSyncService.class, started).create().handleIntent();
			}
		}
		assertTrue(SpeakersTest.pushed("posterbookmark2015-01.asp", "posterid", "303", "posterBookmark", "1"));

		Activity bookmarked = Robolectric.buildActivity(PosterSearchActivity.class,
				new Intent().putExtra(PosterSearchActivity.searchOptionKey, 5)).setup().get();
		EventFixture.idle(1000);
		String shown = EventFixture.texts(bookmarked);
		assertTrue(shown, shown.contains("(201) Early Detection") && !shown.contains("(101)"));
	}

	/** Drawer People → poster presenters; the star favourites one, which is pushed to the server. */
	@Test
	public void favouriteAPosterPresenter() throws Exception {
		ListView list = posterPresenters();
		// The sample has three poster presenters.
		assertEquals(3, list.getAdapter().getCount());
		PosterSpeakerItem first = (PosterSpeakerItem) list.getAdapter().getItem(0);
		// The star is the bookmarked view inside the first row.
		list.getChildAt(0).findViewById(R.id.bookmarked).performClick();
		// The favourite is pushed with isScheduled set to 1 and kept locally as speakerBookmarked
		// on that presenter's poster row.
		SpeakersTest.runSync();
		assertTrue(SpeakersTest.pushed("favpush2016-01.asp", "posterpresenterID", first.getPresenterId(),
				"isScheduled", "1"));
		PosterDao dao = new PosterDao(app);
		assertEquals("1", dao.queryFirst(new QueryParams().addEquals("posterPresenterID", first.getPresenterId()))
				.getSpeakerBookmarked());
		dao.close();
	}

	/** A tapped poster presenter lists that presenter's posters only. */
	@Test
	public void posterPresenterListsOwnPosters() throws Exception {
		ListView presenters = posterPresenters();
		// Checks the first two presenters, each on its own poster list.
		for (int row = 0; row < 2; row++) {
			String presenterId = ((PosterSpeakerItem) presenters.getAdapter().getItem(row)).getPresenterId();
			presenters.performItemClick(presenters.getChildAt(row), row, row);
			Intent open = EventFixture.nextStartedActivity();
			assertEquals(PosterSearchActivity.class.getName(), open.getComponent().getClassName());
			ListView posters = (ListView) EventFixture.open(open).findViewById(android.R.id.list);
			EventFixture.idle(1000);
			String shown = "";
			// The list can hold rows that are not PosterData, so only poster items are counted;
			// each one adds its presenter id and a space.
			for (int i = 0; i < posters.getAdapter().getCount(); i++) {
				if (posters.getAdapter().getItem(i) instanceof PosterData) {
					shown += ((PosterData) posters.getAdapter().getItem(i)).getHarvPresenterID() + " ";
				}
			}
			// The expected text is the id and one space, so the list must hold exactly one poster,
			// and it must be that presenter's.
			assertEquals(presenterId + " ", shown);
		}
	}

	/** The drawer's People → poster presenters list. */
	private static ListView posterPresenters() throws Exception {
		Activity home = Robolectric.buildActivity(BrickWallActivity.class).setup().get();
		StringRecord labels = new StringRecord(EventScribeApplication.getConfigInfo().getLabels());
		// People is field 0 of the label record, and its poster presenters entry is field 4.
		Intent open = EventFixture.openDrawerItem(home, labels.getField(0), labels.getField(4));
		Activity presenters = Robolectric.buildActivity(BrowsePosterSpeakers.class, open).setup().get();
		EventFixture.idle(1000);
		return (ListView) presenters.findViewById(android.R.id.list);
	}

	/** Ask a Question opens the poster's question form. */
	@Test
	public void askAPosterQuestion() throws Exception {
		// The question form opens in the app's web view, with the event, client, account and
		// poster ids in its query.
		SpeakersTest.clickDescribed(showPoster("301").getWindow().getDecorView(), "Ask a Question");
		Intent open = EventFixture.nextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("http://www.poster-app.example/app/posters/posterQuestion2013-01.asp"
				+ "?EventID=1001&ClientID=77&AccountID=5001&PosterID=301", open.getStringExtra("webviewUrl"));
	}

	/** The handout opens; a poster without one says so. */
	@Test
	public void posterHandout() throws Exception {
		// Poster 301 has a handout, which opens in the web view.
		SpeakersTest.clickDescribed(showPoster("301").getWindow().getDecorView(), "Poster Handout");
		Intent open = EventFixture.nextStartedActivity();
		assertEquals("http://www.conference-app.example/app/files/1001/handout-P301.pdf",
				open.getStringExtra("webviewUrl"));

		// Poster 303 has none, so an alert says so and no activity is started.
		SpeakersTest.clickDescribed(showPoster("303").getWindow().getDecorView(), "Poster Handout");
		assertEquals("No handout is available.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	/** Download All Posters fetches every poster image; the poster alarm service reloads the posters. */
	@Test
	public void downloadAllPosters() throws Exception {
		// The button opens the image downloader screen; setting it up starts the download, which
		// gets three seconds.
		SpeakersTest.clickDescribed(showPoster("301").getWindow().getDecorView(), "Download All Posters");
		Intent open = EventFixture.nextStartedActivity();
		Robolectric.buildActivity(ImageDownloaderActivity.class, open).setup();
		EventFixture.idle(3000);
		assertEquals("All images have been downloaded.", ShadowToast.getTextOfLatestToast());
		// Each sample poster's image must then be in the file cache, under the URL built for it
		// with these arguments.
		for (String id : new String[] { "301", "302", "303" }) {
			assertNotNull(ImageFileCache.getCachedFile(poster(id).getFilenameURL(EventScribeApplication.getConfigInfo(),
					null, "0800", false)));
		}

		// Counts the poster feed requests made so far, so the service run with download type 2
		// must add exactly one.
		int feeds = StubServer.received("posterdocking2015-01.asp").size();
		Robolectric.buildIntentService(PosterDownloaderService.class, new Intent(app, PosterDownloaderService.class)
				.putExtra("eventId", "1001").putExtra("downloadTypeExtra", 2)).create().handleIntent();
		assertEquals(feeds + 1, StubServer.received("posterdocking2015-01.asp").size());
	}

	/** Leaving the full poster with its notes unchanged queues no notes for the server. */
	@Test
	public void unchangedNotesAreNotSent() throws Exception {
		// Pausing without typing must queue no PosterNotesData row in the conference's sync queue.
		ActivityController<PosterShowActivity> full = openFullPoster(showPoster("301"));
		full.pause();
		for (SyncData row : new SyncDataDao(app, full.get().getConference()).query2(new QueryParams())) {
			assertFalse(row.getDataType().equals("PosterNotesData"));
		}
	}

	/**
	 * Reads one poster by id and closes the DAO before returning it, so callers hold no open DAO.
	 */
	private PosterData poster(String id) {
		PosterDao dao = new PosterDao(app);
		PosterData poster = dao.queryFirst(new QueryParams().addEquals("posterID", id));
		dao.close();
		return poster;
	}

	/** The poster's detail, as a poster list opens it. */
	private PosterDisplayActivity showPoster(String id) throws Exception {
		// Builds the detail from a posterData extra, as a list would, and idles 300 ms for it to
		// load.
		PosterDisplayActivity detail = Robolectric.buildActivity(PosterDisplayActivity.class,
				new Intent().putExtra("posterData", poster(id))).setup().get();
		EventFixture.idle(300);
		return detail;
	}

	/** Taps the detail's thumbnail, which loads the full image and opens the full view. */
	private static ActivityController<PosterShowActivity> openFullPoster(PosterDisplayActivity detail)
			throws Exception {
		// The thumbnail click must start PosterShowActivity; the controller is returned so tests
		// can pause the view later.
		detail.findViewById(R.id.poster_thumbnail).performClick();
		Intent open = EventFixture.nextStartedActivity();
		assertEquals(PosterShowActivity.class.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(PosterShowActivity.class, open).setup();
	}
}
