package com.velnevio.mydefaultpname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnevio.mydefaultpname.container.ContainerTileWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import stubserver.StubServer;

/**
 * The app's start: the launcher loads the container from the (stand-in) server and opens the first screen.
 * README's start command runs this test; it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** Runs the main looper until the activity under test starts another one, at most 30 s. */
	public static Intent nextStartedActivity() throws InterruptedException {
		ShadowApplication app = shadowOf(EventScribeApplication.getInstance());
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = app.getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** The texts of the visible TextViews under a view, in layout order. */
	public static void collectTexts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		} else if (view.getContentDescription() != null) {
			out.append("[image: ").append(view.getContentDescription()).append("]\n");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void startsToTheContainerScreen() throws Exception {
		int requests = StubServer.received("containerinfo2016-02.asp").size();
		Robolectric.buildActivity(ContainerLoadActivity.class).setup();
		Intent next = nextStartedActivity();
		assertNotNull("the launcher opened no screen", next);
		assertEquals(ContainerTileWallActivity.class.getName(), next.getComponent().getClassName());

		Activity first = Robolectric.buildActivity(ContainerTileWallActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder shown = new StringBuilder();
		collectTexts(first.getWindow().getDecorView(), shown);
		System.out.println("First screen: " + first.getClass().getSimpleName() + "\n" + shown);
		// the tiles of the container's grid JSON, as the server sent it
		assertEquals(requests + 1, StubServer.received("containerinfo2016-02.asp").size());
		assertTrue(shown.toString().contains("[image: Sample Medical Congress 2016]"));
	}
}
