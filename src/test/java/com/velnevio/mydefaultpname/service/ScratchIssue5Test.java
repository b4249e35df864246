package com.velnevio.mydefaultpname.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.ContainerLoadActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.activities.DelegatedActivity;
import com.velnevio.mydefaultpname.apps.AppLauncher;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchIssue5Test {
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	static Intent next() throws Exception {
		ShadowApplication app = shadowOf(EventScribeApplication.getInstance());
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = app.getNextStartedActivity();
			if (next != null) return next;
			Thread.sleep(100);
		}
		return null;
	}

	@Test
	public void explore() throws Exception {
		Robolectric.buildActivity(ContainerLoadActivity.class).setup();
		Intent i = next();
		System.out.println("after container: " + i);
		EventScribeApplication app = EventScribeApplication.getInstance();
		new AppLauncher(app, new AccountInfoDao(app), "1001").launchEvent();
		i = next();
		System.out.println("after launch: " + i + " " + i.getExtras());
		i = new Intent(app, DelegatedActivity.class).putExtra("activityDelegateExtraId", 2);
		DelegatedActivity login = Robolectric.buildActivity(DelegatedActivity.class, i).setup().get();
		((EditText) login.findViewById(R.id.usernameET)).setText("first.tester@demo.example");
		((EditText) login.findViewById(R.id.passwordET)).setText("PLACEHOLDER_PASSWORD_1");
		login.findViewById(R.id.loginBtn).performClick();
		i = next();
		System.out.println("after login: " + i);
		Robolectric.buildActivity(com.velnevio.mydefaultpname.BannerActivity.class, i).setup();
		for (int k = 0; k < 10; k++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
		Intent svc = shadowOf(app).getNextStartedService();
		System.out.println("service: " + svc + " " + (svc == null ? "" : svc.getExtras()));
		RetrieveEventInfo s = Robolectric.buildIntentService(RetrieveEventInfo.class, svc).create().get();
		long t = System.currentTimeMillis();
		s.onHandleIntent(svc);
		System.out.println("took " + (System.currentTimeMillis() - t));
		Intent more;
		while ((more = shadowOf(app).getNextStartedService()) != null) System.out.println("then service: " + more + " " + more.getExtras());
		i = next();
		System.out.println("after banner: " + i);
	}
}
