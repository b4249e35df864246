package com.velnevio.mydefaultpname.whoswho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.UniversalSearchActivity;
import com.velnevio.mydefaultpname.appusers.PeopleSteps;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.parsing.StringRecord;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job J55: the who's who directory and favourite. */
@RunWith(RobolectricTestRunner.class)
public class WhosWhoJobTest {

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

	/** J55: drawer → People → who's who; a search finds a person, whose star is pushed to the server. */
	@Test
	public void whosWhoFindsAPersonAndKeepsAFavourite() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		Intent next = EventFixture.openDrawerItem(home,
				new StringRecord(EventScribeApplication.getConfigInfo().getLabels()).getField(0),
				EventScribeApplication.getConfigInfo().getWhosWhoLabel());
		assertEquals(UniversalSearchActivity.class.getName(), next.getComponent().getClassName());

		UniversalSearchActivity search = Robolectric.buildActivity(UniversalSearchActivity.class, next).setup().get();
		((EditText) search.findViewById(R.id.search_box)).setText("Alvarez");
		EventFixture.idle(1000);
		ExpandableListView results = search.findViewById(android.R.id.list);
		for (int g = 0; g < results.getExpandableListAdapter().getGroupCount(); g++) {
			results.expandGroup(g);
		}
		EventFixture.idle(300);
		String shown = EventFixture.texts(search);
		assertTrue(shown, shown.contains("Who's Who (1)\nAlvarez, Maria"));
		View row = (View) PeopleSteps.findText(search, "Alvarez, Maria").getParent();
		row.findViewById(R.id.row_bookmarked_iv).performClick();
		PeopleSteps.runStartedServices();

		Map<String, String> pushed = PeopleSteps.lastReceived("favpush2016-01.asp");
		assertEquals("1301", pushed.get("whoID"));
		assertEquals("1", pushed.get("isScheduled"));
		assertEquals("1", new WhoDataStore(search).getById("1301").getBookmarked());
	}
}
