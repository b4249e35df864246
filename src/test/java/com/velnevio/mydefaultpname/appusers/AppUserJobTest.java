package com.velnevio.mydefaultpname.appusers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.WebviewActivity;
import com.velnevio.mydefaultpname.appusers.ui.AppUserSearchActivity;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.messages.SendMessageActivity;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;
import com.velnevio.mydefaultpname.tiles.MenuActionHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The app-user directory and favourite, my QR code tile, scanning an app-user code and their rules. */
@RunWith(RobolectricTestRunner.class)
public class AppUserJobTest {

	/** What the badge tile of Dana Developer (account 5003) shows. */
	private static final String DANA_CODE = "http://www.attendee-app.example/app/appusers/appusersDisplay.asp?appuser="
			+ "NTAwM3xEYW5hfERldmVsb3BlcnxkZXZlbG9wZXJAZGVtby5leGFtcGxlfFNhbXBsZSBWZW5kb3J8MQ==";

	/** Each test starts from the server's data files, whatever earlier tests sent. */
	@Before
	public void startServer() throws Exception {
		// Stop comes first, so a server still running from another test class is restarted and
		// reads its data files again.
		StubServer.stop();
		StubServer.start();
	}

	/** What the tests sent (favourites, profile, messages) is forgotten: the next start reads the data files again. */
	@After
	public void resetServer() {
		StubServer.stop();
	}

	/** Drawer → People → app users; the star of a user is pushed to the server; a tap opens a message to them. */
	@Test
	public void directoryListsAppUsersAndKeepsAFavourite() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		// The drawer labels come from the config. Field 0 is passed as the drawer group and field
		// 5 as the item, so the test follows whatever names the config gives them.
		StringRecord labels = new StringRecord(EventScribeApplication.getConfigInfo().getLabels());
		Intent next = EventFixture.openDrawerItem(home, labels.getField(0), labels.getField(5));
		assertEquals(AppUserSearchActivity.class.getName(), next.getComponent().getClassName());

		AppUserSearchActivity users = Robolectric.buildActivity(AppUserSearchActivity.class, next).setup().get();
		// The list fills after setup, so the looper is run before its texts are read.
		EventFixture.idle(1000);
		assertTrue(EventFixture.texts(users).contains("Developer, Dana\nSample Vendor\nT\nTester, First\nSample Hospital"));
		// Two steps up from the name is the row view that also holds its star.
		View dana = (View) PeopleSteps.findText(users, "Developer, Dana").getParent().getParent();
		dana.findViewById(R.id.bookmarked).performClick();
		// The favourite push runs as a started service. It must run before the server's requests
		// are read.
		PeopleSteps.runStartedServices();
		Map<String, String> pushed = PeopleSteps.lastReceived("favpush2016-01.asp");
		assertEquals("5003", pushed.get("appUserID"));
		// isScheduled "1" is the star turned on. The same "1" is stored locally as the bookmark.
		assertEquals("1", pushed.get("isScheduled"));
		assertEquals("1", new AppUserDao(users, null).getById("5003").getBookmarked());

		ListView list = users.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The adapter also holds items that are not AppUser, so Dana's position is found by
			// account ID instead of being assumed.
			if (adapter.getItem(i) instanceof AppUser && "5003".equals(((AppUser) adapter.getItem(i)).getAccountID())) {
				// The click passes Dana's row view, her position, and the position again as the
				// id.
				list.performItemClick(dana, i, i);
			}
		}
		next = EventFixture.nextStartedActivity();
		assertEquals(SendMessageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5003", ((AppUser) next.getSerializableExtra("appUser")).getAccountID());
	}

	/** Tile action 48 opens the directory with the bookmark filter on: only the favourites are listed. */
	@Test
	public void favouritesTileListsOnlyBookmarkedUsers() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		// Dana is bookmarked straight in the database, so this test does not depend on the star
		// button.
		AppUserDao dao = new AppUserDao(home, home.getConference());
		AppUser dana = dao.getById("5003");
		dana.setBookmarked("1");
		// The DAO is closed before the directory opens its own.
		dao.update2(dana);
		dao.close();

		new MenuActionHandler(home.getConference()).perform(home, 48);
		AppUserSearchActivity users = Robolectric.buildActivity(AppUserSearchActivity.class,
				EventFixture.nextStartedActivity()).setup().get();
		EventFixture.idle(1000);
		String shown = EventFixture.texts(users);
		assertTrue(shown, shown.contains("Developer, Dana"));
		// First Tester has no bookmark, so the filter must leave them out.
		assertTrue(shown, !shown.contains("Tester, First"));
	}

	/** The config's app-user access levels gate the directory: a level not listed gets the config's message. */
	@Test
	public void accessLevelNotListedIsRefused() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		// The levels are set after the download and before the directory is created, because the
		// directory checks them while it is being set up.
		EventScribeApplication.getConfigInfo().setAppUserAccessLevels("1,2");
		EventScribeApplication.getConfigInfo().setAppUserAccessMessage("The directory is for exhibitors.");

		new MenuActionHandler(home.getConference()).perform(home, 48);
		AppUserSearchActivity users = Robolectric.buildActivity(AppUserSearchActivity.class,
				EventFixture.nextStartedActivity()).setup().get();
		// A refused level makes the directory finish itself during setup.
		assertTrue(users.isFinishing());
		assertEquals("The directory is for exhibitors.", ShadowToast.getTextOfLatestToast());
	}

	/** The badge tile of the home shows the QR code of the account's blob. */
	@Test
	public void badgeTileShowsMyQrCode() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		ImageView qr = home.findViewById(R.id.qrImageId);
		Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
		// getPixels fills row by row, with a stride of one bitmap width.
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The image is decoded back to its text, so the test checks what the code says and not how
		// it is drawn.
		Result read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
		// 8 is the length of "appuser=", so blob is everything after that parameter.
		String blob = read.getText().substring(read.getText().indexOf("appuser=") + 8);
		// The blob is pipe-separated and starts with account 5001, the logged-in user.
		assertEquals("5001|First|Tester|first.tester@demo.example|Sample Hospital|1", AppUtils.decodeBase64(blob));
	}

	/** Tapping the badge tile opens the scanner; another user's code opens a message to that user. */
	@Test
	public void scanningAnAppUserCodeOpensAMessageToThem() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		// The camera permission is granted up front so that the tap opens the scanner.
		shadowOf(EventScribeApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
		((View) home.findViewById(R.id.qrImageId).getParent()).performClick();
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(SimpleScannerActivity.class.getName(), next.getComponent().getClassName());

		// the camera preview (started on resume) is the device's: the screen is only created
		SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class, next).create().get();
		// The scan result is handed in directly, as the camera would deliver it.
		scanner.handleResult(new Result(DANA_CODE, null, null, BarcodeFormat.QR_CODE));
		next = EventFixture.nextStartedActivity();
		assertEquals(SendMessageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Dana", ((AppUser) next.getSerializableExtra("appUser")).getFirstName());
		// The scanner closes once it has passed the user on.
		assertTrue(scanner.isFinishing());
	}

	/** A code of someone not in the app-user directory is opened as the link it is. */
	@Test
	public void scanningAnUnknownAppUserOpensTheLink() throws Exception {
		PeopleSteps.home();
		// The appuser value names someone who is not in the directory, so no user matches.
		String code = "http://www.attendee-app.example/app/appusers/appusersDisplay.asp?appuser=" + "OTk5OXxOb3xPbmV8";
		// No Intent is needed to create the scanner for a direct result.
		SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class).create().get();
		scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
		Intent next = EventFixture.nextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(code, next.getStringExtra("webviewUrl"));
	}
}
