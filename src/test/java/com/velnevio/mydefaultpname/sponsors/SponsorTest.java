/*
 * Robolectric tests of the sponsor list reached from the event info screen, of the sponsors saved
 * with the presentations, and of a sponsor banner on the photos screen. Each test starts with
 * StubServer running and the event downloaded. Screens are built from the intents that Navigator
 * or a tapped row started, taken with EventFixture.nextStartedActivity() or
 * Screens.drainStarted(). The banner test then reads the reporting rows to check that the banner
 * was both viewed and tapped.
 */
package com.velnevio.mydefaultpname.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventInfoActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.booths.BoothSearchActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.meeting.Screens;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.photos.PhotoSearchActivity;
import com.velnevio.mydefaultpname.reporting.ReportingDao;
import com.velnevio.mydefaultpname.reporting.ReportingData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The sponsors list (the event info page of type 1), the presentations' sponsors and the screens' sponsor
 * banners.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorTest {

	/**
	 * Set in downloadEvent() once the event has been downloaded.
	 */
	private EventScribeApplication app;

	@Before
	public void downloadEvent() throws Exception {
		// StubServer is started before the download, so that eventDownloaded() has feeds to read.
		StubServer.start();
		EventFixture.eventDownloaded();
		app = EventScribeApplication.getInstance();
	}

	@After
	public void resetServer() {
		// Pairs with the start in downloadEvent(), once for each test.
		StubServer.stop();
	}

	@Test
	public void listsTheSponsorsAndOpensOne() throws Exception {
		Navigator.openMoreInfo(app);
		// Navigator started the info screen, and EventFixture.nextStartedActivity() supplies that
		// intent to build it.
		Activity info = Robolectric.buildActivity(EventInfoActivity.class, EventFixture.nextStartedActivity()).setup().get();
		EventFixture.idle(1000);
		// The "Our Sponsors" row opens the booth search, which must list sponsors only: the
		// exhibitor "Acme Pharma" must not appear.
		Screens.tapRow((ListView) info.findViewById(android.R.id.list), "Our Sponsors", false);
		Intent sponsorsIntent = Screens.drainStarted();
		assertEquals(BoothSearchActivity.class.getName(), sponsorsIntent.getComponent().getClassName());

		Activity sponsors = Robolectric.buildActivity(BoothSearchActivity.class, sponsorsIntent).setup().get();
		EventFixture.idle(1000);
		ListView rows = (ListView) sponsors.findViewById(android.R.id.list);
		String shown = EventFixture.texts(sponsors);
		assertTrue(shown.contains("Delta Health Foundation"));
		assertFalse("an exhibitor is no sponsor", shown.contains("Acme Pharma"));
		Screens.tapRow(rows, "Delta Health Foundation", false);
		// Delta Health Foundation's row passes booth id 604.
		assertEquals("604", Screens.drainStarted().getStringExtra("boothId"));

		// the presentations' sponsors came with the presentations
		SponsorDao dao = new SponsorDao(app, Conference.getConference("1001"));
		List<SponsorData> ofKeynote = dao.findBySponsorPid("101");
		// The DAO is closed right after the query, before the assertions run.
		dao.close();
		assertEquals(1, ofKeynote.size());
		assertEquals("X1", ofKeynote.get(0).getSpExID());
	}

	@Test
	public void aScreensBannerIsShownCountedAndOpensItsLink() throws Exception {
		Navigator.openPhotos(app);
		Activity photos = Robolectric.buildActivity(PhotoSearchActivity.class, EventFixture.nextStartedActivity())
				.setup().get();
		EventFixture.idle(500);
		// The banner's content description names the sponsor it shows.
		assertEquals("Acme Pharma banner", photos.findViewById(R.id.banner).getContentDescription());

		photos.findViewById(R.id.banner).performClick();
		Intent link = Screens.drainStarted();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.vendor.example/acme", link.getDataString());

		// Idle time lets the view and tap records be written before they are read.
		EventFixture.idle(500);
		ReportingDao reports = new ReportingDao(app);
		List<String> counted = new ArrayList<>();
		// Only reports with data id 31 are kept, and their data types must include both
		// ITEM_VIEWED and ITEM_TAPPED.
		for (ReportingData report : reports.queryItemViews("1001")) {
			if ("31".equals(report.getDataId())) {
				counted.add(report.getDataType());
			}
		}
		reports.close();
		assertTrue(counted.toString(), counted.contains(ReportingData.ITEM_VIEWED));
		assertTrue(counted.toString(), counted.contains(ReportingData.ITEM_TAPPED));
	}
}
