package com.velnevio.mydefaultpname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.activities.DelegatedActivity;
import com.velnevio.mydefaultpname.apps.AppLauncher;
import com.velnevio.mydefaultpname.container.ContainerTileWallActivity;
import com.velnevio.mydefaultpname.db.AppDatabaseHelper;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.navigation.a.NavigationItem;
import com.velnevio.mydefaultpname.navigation.QueueIntents;
import com.velnevio.mydefaultpname.reporting.ReportingSaverProvider;
import com.velnevio.mydefaultpname.service.RetrieveEventInfo;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import butterknife.internal.DebouncingOnClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;

/**
 * Brings the app, through its own code, to the states the job tests start from. Call {@code StubServer.start()} in
 * the test's {@code @Before} first. Each step includes the ones before it only where named ({@link #loggedIn()} and
 * {@link #eventDownloaded()} run the whole way from the start).
 */
public final class EventFixture {

	/** The full sample event (stubs/data/1001). */
	public static final String EVENT_ID = "1001";
	/** Sample account of event 1001: level 3 (passes every gate). */
	public static final String EMAIL = "first.tester@demo.example";
	public static final String PASSWORD = "PLACEHOLDER_PASSWORD_1";
	public static final String ACCOUNT_ID = "5001";

	private EventFixture() {
	}

	/** Runs the main looper until some activity starts another one (at most 30 s); null if none did. */
	public static Intent nextStartedActivity() throws InterruptedException {
		return AppStartTest.nextStartedActivity();
	}

	/** Runs the main looper with short real sleeps, for the given time, while tasks and threads work. */
	public static void idle(long millis) throws InterruptedException {
		for (long waited = 0; waited < millis; waited += 100) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts (and image descriptions) an activity shows, one a line, in layout order. */
	public static String texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	public static String texts(View view) {
		StringBuilder shown = new StringBuilder();
		AppStartTest.collectTexts(view, shown);
		return shown.toString();
	}

	/** Opens an activity with the Intent the app sent (as its caller starts it) and runs the looper a while. */
	public static Activity open(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		idle(500);
		return activity;
	}

	/**
	 * Taps the view showing the text (or content description), or its first clickable parent; returns the Intent of
	 * the activity that this starts, or null.
	 */
	public static Intent tap(Activity activity, String text) throws InterruptedException {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, text,
				View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		assertFalse("nothing shows " + text, found.isEmpty());
		View view = found.get(0);
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		idle(300);
		return shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity();
	}

	/**
	 * Forgets what an earlier test left in static fields (Robolectric keeps the classes, and with them the open
	 * databases, the cached event, account and settings, and the EventBus subscribers, from test to test), so that
	 * each test starts from a freshly installed app. {@link #loadContainer()} calls it first.
	 */
	public static void reset() {
		EventScribeApplication.clearCache();
		EventScribeApplication.setHomeScreenGrid(null);
		setStatic(AppDatabaseHelper.class, "instance");
		setStatic(DatabaseHelper.class, "instance");
		setStatic(ReportingSaverProvider.class, "saver");
		setStatic(EventBus.class, "defaultInstance");
		// a ButterKnife click turns its listeners off until the main looper runs; a test that ended first left them off
		setStatic(DebouncingOnClickListener.class, "enabled", true);
		// the image loader keeps its caches from test to test: what an earlier test downloaded is not on this device
		ImageLoader images = ImageLoader.getInstance();
		if (images.isInited()) {
			images.clearMemoryCache();
			images.clearDiskCache();
		}
	}

	private static void setStatic(Class<?> owner, String name) {
		setStatic(owner, name, null);
	}

	private static void setStatic(Class<?> owner, String name, Object value) {
		try {
			Field field = owner.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The app's start: the launcher screen downloads the container and its events into es_container.db.
	 * Returns the Intent of the screen it opens (the container's tile wall).
	 */
	public static Intent loadContainer() throws InterruptedException {
		reset();
		Robolectric.buildActivity(ContainerLoadActivity.class).setup();
		Intent next = nextStartedActivity();
		assertNotNull("the container screen did not open", next);
		return next;
	}

	/**
	 * Launches an event of the loaded container from the container screen, as its event tile does
	 * (apps/AppLauncher). Returns the Intent of the screen it opens: the login entry screen (DelegatedActivity,
	 * delegate 1) when not logged in, else BannerActivity.
	 */
	public static Intent launchEvent(String eventId) throws InterruptedException {
		Activity wall = Robolectric.buildActivity(ContainerTileWallActivity.class).setup().get();
		new AppLauncher(wall, new AccountInfoDao(wall), eventId).launchEvent();
		Intent next = nextStartedActivity();
		assertNotNull("launching event " + eventId + " opened no screen", next);
		return next;
	}

	/**
	 * Logs in to the launched event through the login screen (DelegatedActivity, delegate 2, as the entry screen's
	 * button opens it): types the fields, taps the button and waits for the LoginTask. Returns the Intent of the
	 * screen that opens next: BannerActivity on success, LoginError on failure.
	 */
	public static Intent logIn(String email, String password) throws InterruptedException {
		EventScribeApplication app = EventScribeApplication.getInstance();
		DelegatedActivity login = Robolectric.buildActivity(DelegatedActivity.class,
				QueueIntents.createSecondDelegatedIntent(app)).setup().get();
		((EditText) login.findViewById(R.id.usernameET)).setText(email);
		((EditText) login.findViewById(R.id.passwordET)).setText(password);
		login.findViewById(R.id.loginBtn).performClick();
		Intent next = nextStartedActivity();
		assertNotNull("the login screen opened nothing", next);
		return next;
	}

	/**
	 * From the start: container loaded, event 1001 launched, logged in as {@link #EMAIL}. Returns the Intent of
	 * BannerActivity (the event's splash, which starts the event download).
	 */
	public static Intent loggedIn() throws InterruptedException {
		loadContainer();
		launchEvent(EVENT_ID);
		Intent banner = logIn(EMAIL, PASSWORD);
		assertEquals(BannerActivity.class.getName(), banner.getComponent().getClassName());
		return banner;
	}

	/**
	 * From the start: logged in as {@link #EMAIL}, then the event's splash (BannerActivity) starts the event update
	 * (service/RetrieveEventInfo: config, then every feed), which is run here to its end. Returns the
	 * Intent of the event's start screen that the splash opens (null if it opened none).
	 * For event 1001 on a fresh install the start screen is WifiRequiredActivity (first-run preferences).
	 */
	public static Intent eventDownloaded() throws InterruptedException {
		return downloadEvent(loggedIn());
	}

	/**
	 * Opens the event's splash (BannerActivity, the Intent that the login returned), runs the event update it starts
	 * (service/RetrieveEventInfo) to its end, and returns the Intent of the start screen it opens (null if none).
	 */
	public static Intent downloadEvent(Intent banner) throws InterruptedException {
		EventScribeApplication app = EventScribeApplication.getInstance();
		Robolectric.buildActivity(BannerActivity.class, banner).setup();
		Intent service = null;
		for (int i = 0; i < 300 && service == null; i++) {
			// the splash's handler and timers wait on the looper's clock
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
				if (started.getComponent().getClassName().equals(RetrieveEventInfo.class.getName())) {
					service = started;
				}
			}
			Thread.sleep(100);
		}
		assertNotNull("the splash started no event download", service);
		Robolectric.buildIntentService(RetrieveEventInfo.class, service).create().handleIntent();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Opens the navigation drawer of a screen, as its action bar's menu button does, and taps the item under the
	 * group (both found by their titles), as the drawer's child click does. Returns the Intent of the screen the
	 * item opens.
	 */
	public static Intent openDrawerItem(Activity screen, String group, String item) throws InterruptedException {
		shadowOf(screen).clickMenuItem(R.id.nav_menu);
		idle(1000);
		ExpandableListView drawer = findDrawer(screen.getWindow().getDecorView());
		assertNotNull("the screen has no drawer", drawer);
		ExpandableListAdapter items = drawer.getExpandableListAdapter();
		for (int g = 0; g < items.getGroupCount(); g++) {
			if (group.equals(((NavigationItem) items.getGroup(g)).getTitle())) {
				drawer.expandGroup(g);
				for (int c = 0; c < items.getChildrenCount(g); c++) {
					if (item.equals(((NavigationItem) items.getChild(g, c)).getTitle())) {
						drawer.performItemClick(null,
								drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
						return nextStartedActivity();
					}
				}
			}
		}
		throw new AssertionError("no drawer item " + group + " / " + item);
	}

	private static ExpandableListView findDrawer(View view) {
		if (view instanceof ExpandableListView) {
			return (ExpandableListView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				ExpandableListView found = findDrawer(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
