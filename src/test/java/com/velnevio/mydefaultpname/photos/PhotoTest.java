/*
 * Robolectric tests of the photo feature, run against the stub server and the downloaded sample
 * event. The setup opens the tile home with the camera feature turned on and a test media provider
 * registered. The `takePhoto` helper acts as the camera app: it writes a JPEG to the Uri the
 * capture intent asked for, returns RESULT_OK and returns the screen the app opens next. The tests
 * use that photo to check the upload request, the list, view, share and delete flow, and the
 * refusal when the camera or its permission is missing. Started screens are drained before each
 * step, so later reads see only the new ones.
 */
package com.velnevio.mydefaultpname.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.meeting.Screens;
import com.velnevio.mydefaultpname.navigation.Navigator;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * A photo with the event banner, uploaded, and browsing, viewing, sharing and deleting the photos, from the
 * camera of the home screen's action bar.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	/**
	 * Both fields are set in openHome before each test and are used by the helper and the tests.
	 */
	private EventScribeApplication app;
	private BrickWallActivity home;

	@Before
	public void openHome() throws Exception {
		StubServer.start();
		EventFixture.eventDownloaded();
		app = EventScribeApplication.getInstance();
		// Registers MediaScanner under the MediaStore authority, so the app's calls to the media
		// provider reach it.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		// The camera feature is on for every test; the no-camera test switches it off itself.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		Navigator.openHome(app);
		// Navigator.openHome only starts the home intent; building the activity from that intent
		// creates the screen the tests click on.
		home = Robolectric.buildActivity(BrickWallActivity.class, EventFixture.nextStartedActivity()).setup().get();
		// Empties the queue of started screens, so a test's first read sees only what its own taps
		// start.
		Screens.drainStarted();
		// The loop body is empty because each call removes the entry it returns.
		while (shadowOf(home).getNextStartedActivityForResult() != null) {
			// forget the screens started before
		}
	}

	/** Stand-in for the device's media provider: "scans" the file the camera is to write, keeping its file Uri. */
	public static final class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return scanned;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@After
	public void resetServer() {
		StubServer.stop();
	}

	/**
	 * Taps the camera of the action bar; the camera app (here: a 400x300 JPEG written where the app asked) returns.
	 * Returns the screen the app opens then.
	 */
	private Intent takePhoto() throws Exception {
		// Grants CAMERA first, so the menu tap goes straight to the capture intent.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		shadowOf(home).clickMenuItem(R.id.camera);
		ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// EXTRA_OUTPUT names where the app wants the picture; a 400x300 JPEG written there is what
		// the camera app would produce.
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
		// Drops anything started so far, so the value returned below is the screen the result
		// opens.
		Screens.drainStarted();
		// The result carries no data intent, so the app has to use the file it named itself.
		shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
		return Screens.drainStarted();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void takesAPhotoAndUploadsIt() throws Exception {
		Intent opened = takePhoto();
		// The new photo opens in the viewer as a one-item list at position 0.
		assertEquals(PhotoViewActivity.class.getName(), opened.getComponent().getClassName());
		ArrayList<PhotoData> photos = (ArrayList<PhotoData>) opened.getSerializableExtra("photos");
		assertEquals(1, photos.size());
		assertEquals(0, opened.getIntExtra("position", -1));
		PhotoData photo = photos.get(0);
		// The filename is the file Uri that MediaScanner handed back for the written path.
		assertTrue(photo.getFilename().startsWith("file:"));

		// The one queued sync runs and posts the photo's account, event, GUID and sharing flag to
		// photopush.asp.
		assertEquals(1, Screens.runSyncs());
		Map<String, String> sent = StubServer.received("photopush.asp").get(0);
		assertEquals("5001", sent.get("accountID"));
		assertEquals("1001", sent.get("eventID"));
		assertEquals(photo.getPhotoGUID(), sent.get("photoGUID"));
		assertEquals("1", sent.get("photoSharing"));
		// the picture itself was uploaded
		try (InputStream uploaded = new URL("http://www.conference-app.example/uploads/photos/"
				+ photo.getPhotoGUID() + ".jpg").openStream()) {
			assertTrue(uploaded.readAllBytes().length > 0);
		}
	}

	@Test
	public void browsesViewsSharesAndDeletesPhotos() throws Exception {
		takePhoto();
		// takePhoto left one photo, so the photo list is built from the started intent and given a
		// second to load it.
		Navigator.openPhotos(app);
		PhotoSearchActivity list = Robolectric.buildActivity(PhotoSearchActivity.class, EventFixture.nextStartedActivity())
				.setup().get();
		EventFixture.idle(1000);
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		assertEquals(1, rows.getAdapter().getCount());
		assertTrue(EventFixture.texts(list).contains("MB\nPhotos"));

		// a tap opens the photo; its action bar shares it
		Screens.tapRow(rows, 0, false);
		// tapRow with false is a plain tap; it opens the viewer.
		Intent view = Screens.drainStarted();
		assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
		PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, view).setup().get();
		// The share menu item starts an intent that wraps the ACTION_SEND intent in EXTRA_INTENT,
		// with the event's photo subject.
		shadowOf(photo).clickMenuItem(R.id.share);
		Intent share = Screens.drainStarted();
		Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("Sample Medical Congress 2016 Photo", sent.getStringExtra(Intent.EXTRA_SUBJECT));

		// a swipe deletes it, once confirmed, with its file
		File file = new File(Uri.parse(((PhotoData) rows.getAdapter().getItem(0)).getFilename()).getPath());
		// The row's filename is a file Uri whose path is the photo on disk, which must exist
		// before the delete.
		assertTrue(file.exists());
		// tapRow with true is the swipe; the delete happens only after the dialog's positive
		// button is answered.
		Screens.tapRow(rows, 0, true);
		Screens.answerDialog(android.content.DialogInterface.BUTTON_POSITIVE);
		EventFixture.idle(1000);
		assertEquals(0, rows.getAdapter().getCount());
		assertFalse(file.exists());
		// With no photos left, the instructions image is shown again.
		assertEquals(View.VISIBLE, list.findViewById(R.id.photo_instructions_iv).getVisibility());
	}

	@Test
	public void withoutCameraOrItsPermissionNoPhotoIsTaken() throws Exception {
		// Without the camera feature, the tap only shows a toast, even with the permission
		// granted.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		shadowOf(home).clickMenuItem(R.id.camera);
		assertEquals("No camera detected.", Screens.lastToast());

		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
		shadowOf(home).clickMenuItem(R.id.camera);
		// The permission result is delivered by hand, with request code 1 and a denial.
		home.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA},
				new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals(home.getString(R.string.camera_permission_required), Screens.lastToast());
		// The menu tap started exactly one thing for a result, the permission request with code 1,
		// and no capture intent came after it.
		assertEquals("only the permission was asked", 1, shadowOf(home).getNextStartedActivityForResult().requestCode);
		assertNull(shadowOf(home).getNextStartedActivityForResult());
	}
}
