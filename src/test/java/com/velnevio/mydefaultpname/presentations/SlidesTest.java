/*
 * Exercises the slide features of a presentation under Robolectric: the image cache filled by the
 * slide download, the notes and drawing screen with its upload, slide audio playback, and Download
 * All. The setup waits for the event download's thumbnail prefetch to finish and then empties the
 * image cache, so each test starts with no slides cached. Robolectric does not run the services
 * the app starts, so tests pick each start out with Screens.service and run the service
 * themselves. Request logs on the stub server are compared as counts taken before and after an
 * action.
 */
package com.velnevio.mydefaultpname.presentations;

import static com.velnevio.mydefaultpname.presentations.Screens.app;
import static com.velnevio.mydefaultpname.presentations.Screens.open;
import static com.velnevio.mydefaultpname.presentations.Screens.service;
import static com.velnevio.mydefaultpname.presentations.Screens.showPresentation;
import static com.velnevio.mydefaultpname.presentations.Screens.started;
import static com.velnevio.mydefaultpname.presentations.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.ImageDownloaderActivity;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.SlideShowActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.service.QueueService;
import com.velnevio.mydefaultpname.sync.SyncNowService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** Slides: view and download, notes and drawing, slide audio, download all. */
@RunWith(RobolectricTestRunner.class)
public class SlidesTest {

	@Before
	public void downloadEvent() throws Exception {
		StubServer.start();
		EventFixture.eventDownloaded();
		// the image loader and its disk cache outlive a test in this JVM: once the download's thumbnail
		// prefetch (slide 1 files) is done, start without slides
		for (int i = 0; i < 150 && !(cached("101", 1) && cached("102", 1)); i++) {
			EventFixture.idle(100);
		}
		// Clearing only after the prefetch has finished keeps late slide-1 files out of the cache,
		// which viewSlidesShowsTheDownloadedSlides asserts is empty.
		ImageFileCache.clearAllCaches();
	}

	private static boolean cached(String id, int slide) {
		// A slide counts as cached when the image cache holds a file for the URL the presentation
		// builds from the slide number; each call reads the presentation again through a new DAO.
		return ImageFileCache.getCachedFile(presentation(id).getFilenameURL(String.valueOf(slide), false)) != null;
	}

	/** Waits (at most 15 s) until both slides of the presentation are in the image cache. */
	private static boolean slidesCached(String id) throws InterruptedException {
		for (int i = 0; i < 150 && !(cached(id, 1) && cached(id, 2)); i++) {
			EventFixture.idle(100);
		}
		return cached(id, 1) && cached(id, 2);
	}

	private static Presentation presentation(String id) {
		PresentationDao dao = new PresentationDao(app(), Conference.getConference(EventFixture.EVENT_ID));
		Presentation presentation = dao.findPresentation(id);
		dao.close();
		return presentation;
	}

	/** Bookmarking downloads the slides (QueueService); the slides button then shows them, one page each. */
	private static void bookmarkAndDownloadSlides(PresentationDisplayActivity detail) throws Exception {
		tap(detail, "Bookmark");
		// Bookmarking only starts QueueService, so the test runs its handleIntent so that the
		// slide download it queues actually happens.
		Robolectric.buildIntentService(QueueService.class, service(QueueService.class)).create().handleIntent();
	}

	/** Bookmarking downloads the slides from the slide server; View Slides shows them, a page a slide. */
	@Test
	public void viewSlidesShowsTheDownloadedSlides() throws Exception {
		PresentationDisplayActivity detail = showPresentation("101");
		assertFalse(cached("101", 1) || cached("101", 2));
		// Counts the requests for slide 2's image before the bookmark; exactly one more afterwards
		// shows that the download fetched it once.
		int fetched = StubServer.received("1001-h101-002.jpg").size();
		bookmarkAndDownloadSlides(detail);
		assertTrue(slidesCached("101"));
		assertEquals(fetched + 1, StubServer.received("1001-h101-002.jpg").size());

		tap(detail, "View Slides");
		SlideShowActivity slides = open(SlideShowActivity.class, started());
		ViewPager pager = (ViewPager) slides.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("Welcome and Keynote: The Future of Cardiology", slides.getTitle().toString());
	}

	/** A pen stroke and a typed note are stored when the slide is left and uploaded with the drawing. */
	@Test
	public void drawingAndNoteAreUploaded() throws Exception {
		PresentationDisplayActivity detail = showPresentation("101");
		bookmarkAndDownloadSlides(detail);
		assertTrue(slidesCached("101"));
		tap(detail, "Take Notes");
		// Kept as an ActivityController so the test can pause the screen later, which is when the
		// stroke and the note are stored.
		ActivityController<SlideShowActivity> slides = Robolectric.buildActivity(SlideShowActivity.class, started()).setup();
		tap(slides.get(), "Pen");
		View slide = ((ViewPager) slides.get().findViewById(R.id.pager)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// One stroke: down, move and up share one down time, with event times 0, 10 and 20 ms
		// after it, going from (40,40) through (80,60) to (120,90) with meta state 0.
		slide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
		slide.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
		slide.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 120, 90, 0));
		((EditText) slides.get().findViewById(R.id.slide_notes)).setText("Check the dosage table");
		// Pausing leaves the slide; after that, starts of SyncNowService are expected.
		slides.pause();

		int before = StubServer.received("notespushwithimage2014-01.asp").size();
		Robolectric.buildIntentService(SyncNowService.class, service(SyncNowService.class)).create().handleIntent();
		// Two sync runs, each from its own recorded start, must add two requests to the notes
		// endpoint. The second, at index before + 1, is the one checked for the typed note on
		// slide 1.
		Robolectric.buildIntentService(SyncNowService.class, service(SyncNowService.class)).create().handleIntent();
		assertEquals(before + 2, StubServer.received("notespushwithimage2014-01.asp").size());
		Map<String, String> note = StubServer.received("notespushwithimage2014-01.asp").get(before + 1);
		assertEquals("Check the dosage table", note.get("presentationSlideNotes"));
		assertEquals("1", note.get("presentationSlideNumber"));
		assertEquals(EventFixture.ACCOUNT_ID, note.get("AccountID"));
		// Reads the first four bytes of the uploaded image from the stub server; bytes 1 to 3 of a
		// PNG signature are the ASCII letters PNG.
		try (InputStream png = new URL("http://www.conference-app.example/uploads/notes/5001-101-1.png").openStream()) {
			byte[] head = new byte[4];
			assertEquals(4, png.read(head));
			assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
		}
	}

	/** The check before a sync: leaving a slide without drawing or typing sends nothing. */
	@Test
	public void untouchedNotesAreNotSent() throws Exception {
		tap(showPresentation("101"), "Take Notes");
		ActivityController<SlideShowActivity> slides = Robolectric.buildActivity(SlideShowActivity.class, started()).setup();
		slides.pause();
		EventFixture.idle(1500);
		for (android.content.Intent started; (started = shadowOf(app()).getNextStartedService()) != null; ) {
			assertFalse(started.getComponent().getClassName().equals(SyncNowService.class.getName()));
		}
	}

	/** The slide audio is downloaded, the play button plays the shown slide's audio, then the next slide. */
	@Test
	public void slideAudioPlaysAndTurnsThePage() throws Exception {
		tap(showPresentation("102"), "Slides with Audio");
		SlideShowActivity slides = open(SlideShowActivity.class, started());
		// Opening the audio slide show queues the audio download, and running QueueService must
		// leave one mp3 per slide in the app's files directory.
		Robolectric.buildIntentService(QueueService.class, service(QueueService.class)).create().handleIntent();
		for (int slide = 1; slide <= 2; slide++) {
			File audio = new File(app().getFilesDir(), "77-1001-H102-" + slide + ".mp3");
			assertTrue(audio.exists());
			// Registers each file with ShadowMediaPlayer as 1000 ms long with a 10 ms preparation
			// delay, because the shadow player needs media info for any data source it plays.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse("file://" + audio.getAbsolutePath())),
					new ShadowMediaPlayer.MediaInfo(1000, 10));
		}

		Robolectric.buildService(PresentationPlayerService.class, service(PresentationPlayerService.class))
				.create().startCommand(0, 1);
		View play = slides.findViewById(R.id.slide_audio);
		assertEquals(View.VISIBLE, play.getVisibility());
		play.performClick();
		ViewPager pager = (ViewPager) slides.findViewById(R.id.pager);
		// Worked timing: after 500 ms the 1000 ms audio of slide 1 is still playing, so page 0 is
		// shown. After 1000 ms more, 1500 ms in total, the audio has ended and the pager has moved
		// to page 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(0, pager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(1, pager.getCurrentItem());
	}

	/** Download All fetches every slide of the event into the image cache, counting them. */
	@Test
	public void downloadAllFetchesEverySlide() throws Exception {
		tap(showPresentation("101"), "Download All");
		ImageDownloaderActivity downloader = open(ImageDownloaderActivity.class, started());
		// Download All must fill the cache with both slides of 101 and of 102, four slides in all,
		// which matches the counter the downloader shows.
		assertTrue(slidesCached("101") && slidesCached("102"));
		EventFixture.idle(300);
		// The downloader's texts must start with a line "Slide n of 4", with n from 1 to 4. The
		// (?s) flag lets the trailing .* cross line breaks, and the full text serves as the
		// failure message.
		assertTrue(EventFixture.texts(downloader), EventFixture.texts(downloader).matches("(?s)Slide [1-4] of 4\n.*"));
	}
}
