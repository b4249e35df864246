package com.velnevio.mydefaultpname.appusers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.home.BrickWallActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Steps shared by the people, messages and news job tests (issue 9): the event's home, the views a screen shows,
 * what the server got, and running the services the app starts.
 */
public final class PeopleSteps {

	private PeopleSteps() {
	}

	/**
	 * From the start: event 1001 downloaded for first.tester, then its tile home (BrickWallActivity) shown. The
	 * services started on the way (favourites pull, push registration...) are dropped, so a test sees its own.
	 */
	public static BrickWallActivity home() throws Exception {
		// The event is downloaded first, because the home reads it while it is being set up.
		EventFixture.eventDownloaded();
		BrickWallActivity home = Robolectric.buildActivity(BrickWallActivity.class).setup().get();
		// The looper runs so the home's own loading is done before services are dropped.
		EventFixture.idle(1000);
		// The loop drains every start queued so far. A later check then only sees what the test
		// itself triggered.
		while (shadowOf(EventScribeApplication.getInstance()).getNextStartedService() != null) {
			// dropped
		}
		return home;
	}

	/** The first visible TextView under the view whose text is the given one. */
	public static TextView findText(View view, String text) {
		// The whole text must match, not a part of it.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			// The search goes depth first in child order, so the earliest match in the tree wins.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		// Null means no view under this one has the text.
		return null;
	}

	/** The TextView with the text, searched in the whole screen; fails if there is none. */
	public static TextView findText(BaseActivity activity, String text) {
		TextView found = findText(activity.getWindow().getDecorView(), text);
		assertNotNull("no text \"" + text + "\" in\n" + EventFixture.texts(activity), found);
		return found;
	}

	/** The fields of the last request the stand-in server got at the endpoint (lower-case name); fails if none. */
	public static Map<String, String> lastReceived(String endpoint) {
		List<Map<String, String>> received = StubServer.received(endpoint);
		assertFalse("nothing was sent to " + endpoint, received.isEmpty());
		// The last entry is the most recent request.
		return received.get(received.size() - 1);
	}

	/**
	 * Runs the services the app has started until none is left (each IntentService on this thread, as Android
	 * would on its worker); returns their Intents.
	 */
	@SuppressWarnings("unchecked")
	public static List<Intent> runStartedServices() throws Exception {
		EventScribeApplication app = EventScribeApplication.getInstance();
		List<Intent> ran = new ArrayList<Intent>();
		// Services started while these run are queued too, and the loop only ends when the queue
		// is empty.
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
			ran.add(started);
			Class<?> service = Class.forName(started.getComponent().getClassName());
			// Other services are only recorded in the returned list, not run.
			if (IntentService.class.isAssignableFrom(service)) {
				// handleIntent runs the service's work on this thread, so its requests are done
				// when it returns.
				Robolectric.buildIntentService((Class<IntentService>) service, started).create().handleIntent();
			}
			// The looper runs so work the service posted back is done before the next start is
			// read.
			EventFixture.idle(200);
		}
		return ran;
	}
}
