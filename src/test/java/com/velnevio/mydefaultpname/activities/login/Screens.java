package com.velnevio.mydefaultpname.activities.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnevio.mydefaultpname.BannerActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Small view and looper helpers of the login tests. */
final class Screens {

	private Screens() {
	}

	/** Taps the view whose content description is the given text (a tile). */
	static void clickDescribed(Activity activity, String description) {
		View view = findDescribed(activity.getWindow().getDecorView(), description);
		assertNotNull("no view described as " + description, view);
		view.performClick();
	}

	/** Taps the view that shows exactly the given text (a button of a layout). */
	static void clickText(Activity activity, String text) {
		View view = findText(activity.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, view);
		view.performClick();
	}

	private static View findText(View view, String text) {
		// contentEquals compares the whole text, so a longer label does not match. The first match
		// in depth-first order wins.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View findDescribed(View view, String description) {
		// String.valueOf turns a missing description into "null", so such a view can only match
		// the text "null".
		if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findDescribed(((ViewGroup) view).getChildAt(i), description);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Runs the event's splash (BannerActivity: config download, then the start screen); returns the screen it opens. */
	static Intent splash(Intent banner) throws InterruptedException {
		Robolectric.buildActivity(BannerActivity.class, banner).setup();
		// The splash opens its next screen from timers and downloads, so the looper's clock must
		// run.
		Intent next = waitForActivity();
		assertNotNull("the splash opened no screen", next);
		return next;
	}

	/** Like EventFixture.nextStartedActivity, but lets the looper's clock run (delayed messages, splash timers). */
	static Intent waitForActivity() throws InterruptedException {
		// The wait is at most 300 rounds. Each round moves the looper clock 100 ms and sleeps 100
		// ms, about 30 s of each.
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			// The real sleep gives background threads, such as the download, time to progress
			// between rounds of the looper.
			Thread.sleep(100);
		}
		// A null result means nothing opened within the limit. splash fails on it.
		return null;
	}
}
