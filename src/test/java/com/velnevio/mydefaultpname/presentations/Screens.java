package com.velnevio.mydefaultpname.presentations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.navigation.a.NavigationItem;

import org.robolectric.Robolectric;

/** Steps through the screens of the presentation jobs, as a user does. */
final class Screens {

	private Screens() {
	}

	static EventScribeApplication app() {
		return EventScribeApplication.getInstance();
	}

	/** The screen the app opened last (after running the looper a moment), or null. */
	static Intent started() throws InterruptedException {
		// Gives posted tasks 300 ms before reading. Each call removes one Intent from the queue,
		// so a screen started earlier and never read comes back first.
		EventFixture.idle(300);
		return shadowOf(app()).getNextStartedActivity();
	}

	/** Opens the screen of an Intent the app sent, after checking it is that screen, and lets its tasks work. */
	static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
		// Gives a readable failure when no screen was started.
		assertNotNull(type.getSimpleName() + " was not opened", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume. The 1500 ms wait then lets
		// its background loads finish.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		EventFixture.idle(1500);
		return activity;
	}

	/** The detail screen of a presentation, opened as a list row or a search result opens it. */
	static PresentationDisplayActivity showPresentation(String presentationId) throws InterruptedException {
		Navigator.openPresentation(app(), presentationId);
		return open(PresentationDisplayActivity.class, started());
	}

	/** The view that shows the label (text or image description), or the clickable view around it. */
	static View find(View view, String label) {
		// A null description is compared as an empty string, so contentEquals gets no null. The
		// search is depth first, and the first exact match wins.
		if (label.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())
				|| view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the view that shows the label, or the first view around it that takes taps. */
	static void tap(Activity activity, String label) throws InterruptedException {
		View view = find(activity.getWindow().getDecorView(), label);
		assertNotNull("no \"" + label + "\" on " + activity.getClass().getSimpleName(), view);
		// A label often sits in a TextView inside a clickable row or button, so the loop climbs to
		// the nearest view with a click listener. If no view has one, the topmost view is clicked.
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		EventFixture.idle(300);
	}

	/** Taps a row of the list of a list screen. */
	static void tapRow(Activity activity, int position) throws InterruptedException {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Builds a new row view for the position and passes the position as the row id too.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		EventFixture.idle(300);
	}

	/** The number of rows of the list of a list screen, once its search task is done (at most 10 s). */
	static int rows(Activity activity) throws InterruptedException {
		// Waits while the loading view is visible, up to 100 × 100 ms. After that the count is
		// returned anyway.
		for (int i = 0; i < 100 && activity.findViewById(R.id.loading).getVisibility() == View.VISIBLE; i++) {
			EventFixture.idle(100);
		}
		return ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getCount();
	}

	/** Opens the navigation drawer from the action bar and taps a top item (one without children). */
	static void tapDrawer(Activity activity, String item) throws InterruptedException {
		shadowOf(activity).clickMenuItem(R.id.nav_menu);
		EventFixture.idle(500);
		ExpandableListView list = (ExpandableListView) activity.findViewById(android.R.id.list);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			if (((NavigationItem) adapter.getGroup(g)).getTitle().equals(item)) {
				// The flat position counts the expanded children above the group. The group index
				// is passed as the id.
				list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
				EventFixture.idle(300);
				return;
			}
		}
		fail("no drawer item " + item);
	}

	/** The first start of a service of that class (waiting for it at most 10 s); the starts before it are passed over. */
	static Intent service(Class<?> type) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			// Starts of other services are removed from the queue and lost, so a later call cannot
			// see them. An empty queue means idle and try again.
			for (Intent started; (started = shadowOf(app()).getNextStartedService()) != null; ) {
				if (started.getComponent().getClassName().equals(type.getName())) {
					return started;
				}
			}
			EventFixture.idle(100);
		}
		fail(type.getSimpleName() + " was not started");
		// Never reached after fail(); it only satisfies the return type.
		return null;
	}
}
