/*
 * Checks the drawer's "FAQ" item. While the PDF downloaded with the event sits in the public
 * Downloads folder, the item asks to view that file as a PDF; once the file is deleted, it opens
 * the file's web address in WebviewActivity instead. Each test downloads the event, waits for the
 * file, opens the home screen and then uses NavigationDrawerTest's openDrawer and tapItem.
 */
package com.velnevio.mydefaultpname.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ExpandableListView;

import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.WebviewActivity;
import com.velnevio.mydefaultpname.home.BrickWallActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The FAQ PDF of the config, downloaded with the event (type 25) and opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class FaqTest {

	private File faq;

	@Before
	public void startServer() throws Exception {
		StubServer.start();
		// The path is fixed before each test, so the wait loop, the assertions and the delete all
		// refer to the same file.
		faq = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "faq.pdf");
	}

	private ExpandableListView drawerAfterDownload() throws Exception {
		EventFixture.eventDownloaded();
		// Polls at most 200 times at 100 ms, about 20 seconds in all. If the file never appears,
		// the loop just ends and the later length or delete assertion fails.
		for (int i = 0; i < 200 && !faq.exists(); i++) {
			Thread.sleep(100); // the PDF is saved in the background
		}
		Activity home = EventFixture.open(new Intent(EventScribeApplication.getInstance(), BrickWallActivity.class));
		return NavigationDrawerTest.openDrawer(home);
	}

	@Test
	public void faqItemOpensTheDownloadedPdf() throws Exception {
		ExpandableListView drawer = drawerAfterDownload();
		assertTrue(faq.length() > 0);

		Intent open = NavigationDrawerTest.tapItem(drawer, "FAQ");
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("application/pdf", open.getType());
		assertEquals(faq.getAbsolutePath(), open.getData().getPath());
	}

	@Test
	public void faqNotDownloadedOpensItsLinkInTheApp() throws Exception {
		ExpandableListView drawer = drawerAfterDownload();
		// The delete succeeds only if the download really saved the file, so the tap below can
		// only reach the web-link branch.
		assertTrue(faq.delete());

		Intent open = NavigationDrawerTest.tapItem(drawer, "FAQ");
		assertEquals(WebviewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("http://www.conference-app.example/app/files/1001/faq.pdf", open.getStringExtra("webviewUrl"));
	}
}
