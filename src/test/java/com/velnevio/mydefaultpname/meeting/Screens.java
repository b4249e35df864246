package com.velnevio.mydefaultpname.meeting;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.sync.SyncNowService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Small screen helpers of the issue-10 job tests (my schedule, meetings, surveys, tasks, photos, sponsors).
 */
public final class Screens {

	private Screens() {
	}

	/** The visible view showing exactly this text (or with this content description) under the root, or null. */
	public static View find(View root, String text) {
		// A hidden view is skipped along with everything under it.
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		// A view is checked before its children, so a matching group wins over a matching child.
		// The first match in child order is returned.
		if ((root instanceof TextView && text.contentEquals(((TextView) root).getText()))
				|| text.contentEquals(String.valueOf(root.getContentDescription()))) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the view showing the text, or its nearest ancestor that takes taps. */
	public static void tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull("nothing shows \"" + text + "\"", view);
		// Climbs to the nearest ancestor that has a click listener. If none has one, the topmost
		// view is clicked.
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	/** The position of the list row showing the text. */
	public static int row(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with no recycled view builds a new row for every position, so rows scrolled
			// off screen are found too.
			if (find(list.getAdapter().getView(i, null, list), text) != null) {
				return i;
			}
		}
		throw new AssertionError("no row shows \"" + text + "\"");
	}

	/** Taps the list row showing the text; a swipe first when swiped (the lists' SwipeDetector). */
	public static void tapRow(ListView list, String text, boolean swiped) {
		tapRow(list, row(list, text), swiped);
	}

	/**
	 * Taps the list row at the position; a swipe first when swiped. The list hears a touch (a sideways move when
	 * swiped) for its SwipeDetector, cancelled before it could click a row itself.
	 */
	public static void tapRow(ListView list, int position, boolean swiped) {
		long now = SystemClock.uptimeMillis();
		// Coordinates (10, 10) to (310, 10) make a 300-pixel sideways move.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		if (swiped) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 310, 10, 0));
		}
		// The cancel ends the gesture, so the list cannot click a row on its own. The click below
		// is then the only one.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, swiped ? 310 : 10, 10, 0));
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
	}

	/** Taps a button (e.g. DialogInterface.BUTTON_POSITIVE) of the dialog shown last, and lets it act. */
	public static void answerDialog(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs what the button posted, such as the dialog's listener.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Forgets the screens started so far; returns the last of them, or null. */
	public static Intent drainStarted() {
		Intent last = null;
		// Each call takes one Intent off the queue. The loop empties it.
		for (Intent next; (next = shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity()) != null; ) {
			last = next;
		}
		return last;
	}

	/** Runs the sync services (SyncNowService) the app has started, as Android would; returns how many ran. */
	public static int runSyncs() {
		int ran = 0;
		EventScribeApplication app = EventScribeApplication.getInstance();
		// Other started services are taken off the queue too and are not run.
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
			if (started.getComponent().getClassName().equals(SyncNowService.class.getName())) {
				// handleIntent runs the service's work on this thread, so its pushes are done when
				// this returns.
				Robolectric.buildIntentService(SyncNowService.class, started).create().handleIntent();
				ran++;
			}
		}
		return ran;
	}

	/** The text of the last toast shown, or null. */
	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
