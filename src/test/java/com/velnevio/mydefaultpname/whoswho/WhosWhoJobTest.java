/*
 * Runs the who's who directory under Robolectric, starting from the home screen that PeopleSteps
 * prepares. The tests open the list from the drawer or through Navigator and narrow it by search
 * text or by the bookmark filter. They also open a person and star them. A star is checked both in
 * the favourite push the server received and in the local WhoDataStore.
 */
package com.velnevio.mydefaultpname.whoswho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.appusers.PeopleSteps;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.parsing.StringRecord;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The who's who directory and favourite. */
@RunWith(RobolectricTestRunner.class)
public class WhosWhoJobTest {

	/** Each test starts from the server's data files, whatever earlier tests sent. */
	@Before
	public void startServer() throws Exception {
		// Stopping before starting forces a fresh start even if a server is still running.
		StubServer.stop();
		StubServer.start();
	}

	/** What the tests sent (favourites, profile, messages) is forgotten: the next start reads the data files again. */
	@After
	public void resetServer() {
		StubServer.stop();
	}

	/** Drawer → People → who's who; a search narrows the list, a row opens the person, whose star is pushed. */
	@Test
	public void whosWhoFindsAPersonAndKeepsAFavourite() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		// The drawer item is found under the group named by the first field of the config labels,
		// then by the config's who's who label.
		Intent next = EventFixture.openDrawerItem(home,
				new StringRecord(EventScribeApplication.getConfigInfo().getLabels()).getField(0),
				EventScribeApplication.getConfigInfo().getWhosWhoLabel());
		assertEquals(WhoSearchActivity.class.getName(), next.getComponent().getClassName());

		WhoSearchActivity list = Robolectric.buildActivity(WhoSearchActivity.class, next).setup().get();
		EventFixture.idle(1000);
		String shown = EventFixture.texts(list);
		assertTrue(shown, shown.contains("Alvarez, Maria") && shown.contains("Fischer, Noah"));
		((EditText) list.findViewById(R.id.search_box)).setText("Alvarez");
		EventFixture.idle(1000);
		shown = EventFixture.texts(list);
		assertTrue(shown, shown.contains("Alvarez, Maria") && !shown.contains("Fischer, Noah"));
		ListView rows = list.findViewById(android.R.id.list);
		// Only WhoData rows are clicked, so other adapter items are skipped. After the search,
		// this opens the one matching person.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (rows.getAdapter().getItem(i) instanceof WhoData) {
				rows.performItemClick(rows, i, i);
			}
		}
		next = EventFixture.nextStartedActivity();
		assertEquals(WhoView.class.getName(), next.getComponent().getClassName());

		WhoView who = Robolectric.buildActivity(WhoView.class, next).setup().get();
		shown = EventFixture.texts(who);
		assertTrue(shown, shown.contains("Maria Alvarez, MD") && shown.contains("President\nSample Society of Medicine"));
		assertTrue(shown, shown.contains("maria.alvarez@demo.example") && shown.contains("is President of the society"));
		who.findViewById(R.id.bookmark_iv).performClick();
		// The star queues a service; running the started services sends the favourite push.
		PeopleSteps.runStartedServices();

		Map<String, String> pushed = PeopleSteps.lastReceived("favpush2016-01.asp");
		assertEquals("1301", pushed.get("whoID"));
		// isScheduled "1" marks the person as a favourite.
		assertEquals("1", pushed.get("isScheduled"));
		assertEquals("1", new WhoDataStore(who).getById("1301").getBookmarked());
	}

	/** The bookmark filter of the list leaves only the favourites. */
	@Test
	public void bookmarkFilterListsOnlyFavourites() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		// The bookmark is set directly in the local store, and the store is closed before the list
		// opens and reads it.
		WhoDataStore store = new WhoDataStore(home);
		WhoData fischer = store.getById("1302");
		fischer.setBookmarked("1");
		store.update2(fischer);
		store.close();

		Navigator.openWhosWho(home);
		WhoSearchActivity list = Robolectric.buildActivity(WhoSearchActivity.class,
				EventFixture.nextStartedActivity()).setup().get();
		// The filter leaves only bookmarked people, so the unstarred person disappears.
		list.findViewById(R.id.bookmark_filter).performClick();
		EventFixture.idle(1000);
		String shown = EventFixture.texts(list);
		assertTrue(shown, shown.contains("Fischer, Noah") && !shown.contains("Alvarez, Maria"));
	}
}
