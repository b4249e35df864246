package com.velnevio.mydefaultpname.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.appusers.PeopleSteps;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.menu.MenuViewFactory;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The news feed and its photo gallery. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

	/** Each test starts from the server's data files, whatever earlier tests sent. */
	@Before
	public void startServer() throws Exception {
		StubServer.stop();
		// Stopping first restarts a server left running by an earlier test, so it reads its data
		// files again.
		StubServer.start();
	}

	/** What the tests sent (favourites, profile, messages) is forgotten: the next start reads the data files again. */
	@After
	public void resetServer() {
		StubServer.stop();
	}

	/** Opens the news with the news button (menu id 61) as the screens with a button bar build it. */
	private static NewsSearchActivity openNews() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		// createView builds the news button as a button bar would. A click on it starts the news
		// screen.
		MenuViewFactory.createView("61", new MenuItemBuilder(home).setConference(home.getConference())).performClick();
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(NewsSearchActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(NewsSearchActivity.class, next).setup().get();
	}

	/** The feed's stories and photo collections are listed; a photo opens the gallery at that photo. */
	@Test
	public void newsAreListedAndAPhotoOpensTheGallery() throws Exception {
		NewsSearchActivity news = openNews();
		String shown = EventFixture.texts(news);
		// Title, the "NEW" mark, date and photo count each show on their own line.
		assertTrue(shown, shown.contains("Congress opens on Thursday\nNEW\nMay 10, 2016\n2 photos"));
		assertTrue(shown, shown.contains("Exhibit hall hours\nMay 11, 2016"));
		// the event's feeds are in: the screen does not say that they are still coming
		assertFalse(ShadowToast.showedToast("Event Information is still being downloaded.  Please be patient."));

		View collection = null;
		// If more than one story shows "2 photos", the last one is kept. With none, the lookup
		// below throws a NullPointerException.
		ViewGroup holder = news.findViewById(R.id.holder);
		for (int i = 0; i < holder.getChildCount(); i++) {
			if (PeopleSteps.findText(holder.getChildAt(i), "2 photos") != null) {
				collection = holder.getChildAt(i);
			}
		}
		TableLayout photos = collection.findViewById(R.id.newsImageTable);
		((ViewGroup) photos.getChildAt(0)).getChildAt(1).performClick();
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(NewsTraverseActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("news-2.png", next.getStringExtra("imageName"));
		NewsTraverseActivity gallery = Robolectric.buildActivity(NewsTraverseActivity.class, next).setup().get();
		// Gives the gallery 1000 ms to load the photo before its drawable is checked.
		EventFixture.idle(1000);
		assertNotNull("the photo was not shown", ((ImageView) gallery.findViewById(R.id.newsImage)).getDrawable());
	}

	/** A story's external link opens in the browser. */
	@Test
	public void storyLinkOpensTheBrowser() throws Exception {
		NewsSearchActivity news = openNews();
		ViewGroup holder = news.findViewById(R.id.holder);
		for (int i = 0; i < holder.getChildCount(); i++) {
			// Stories without a link keep the view but not visible. Every visible link is clicked.
			View link = holder.getChildAt(i).findViewById(R.id.externalUrlTV);
			if (link.getVisibility() == View.VISIBLE) {
				link.performClick();
			}
		}
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		// The browser gets the story's link unchanged as its data.
		assertEquals("http://www.vendor.example/congress2016/expo", next.getDataString());
	}
}
