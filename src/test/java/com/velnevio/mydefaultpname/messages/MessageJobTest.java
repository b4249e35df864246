package com.velnevio.mydefaultpname.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.ContainerLoadActivity;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.GcmIntentService;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.appusers.AppUserDao;
import com.velnevio.mydefaultpname.appusers.PeopleSteps;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.service.RetrieveData;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.tiles.MenuActionHandler;
import com.velnevio.mydefaultpname.utils.HttpUploader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Reading messages, sending and replying, push notifications and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

	/** Each test starts from the server's data files, whatever earlier tests sent. */
	@Before
	public void startServer() throws Exception {
		StubServer.stop();
		StubServer.start();
	}

	/** What the tests sent (favourites, profile, messages) is forgotten: the next start reads the data files again. */
	@After
	public void resetServer() {
		StubServer.stop();
	}

	/** The home's message tile opens a message; reading marks it read, the star bookmarks it. */
	@Test
	@Config(qualifiers = "w411dp-h891dp") // a phone whose message tile has room for the latest messages
	public void messageFromTheHomeTileIsReadAndBookmarked() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		Intent next = EventFixture.tap(home, "Room change");
		assertEquals(MessageView.class.getName(), next.getComponent().getClassName());

		MessageView view = Robolectric.buildActivity(MessageView.class, next).setup().get();
		String shown = EventFixture.texts(view);
		assertTrue(shown, shown.contains("Room change\n"));
		assertTrue(shown, shown.contains("The Oncology Track moves to Room 102."));
		view.findViewById(R.id.bookmark_iv).performClick();
		MessageData stored = new MessageDao(view).getById("802");
		assertEquals("1", stored.getViewed());
		assertEquals("1", stored.getBookmarked());

		// another message handed to the open screen is the one it shows when back in front
		ActivityController<MessageView> open = Robolectric.buildActivity(MessageView.class, next).setup();
		open.newIntent(new Intent().putExtra(MessageView.EXTRA_MESSAGE_ID, "801")).pause().resume();
		assertTrue(EventFixture.texts(open.get()).contains("Welcome to Springfield"));

		// a sync deletes the message while the app is away: back in front, its screen closes
		ActivityController<MessageView> away = Robolectric.buildActivity(MessageView.class, next).setup().pause().stop();
		new MessageDao(view).delete2(stored);
		away.restart().resume();
		assertTrue(away.get().isFinishing());
	}

	/** The message list (tile action 32) filters unread messages; pulling it down fetches new ones. */
	@Test
	public void messageListFiltersUnreadAndRefreshes() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		new MenuActionHandler(home.getConference()).perform(home, 32);
		MessageSearchActivity list = Robolectric.buildActivity(MessageSearchActivity.class,
				EventFixture.nextStartedActivity()).setup().get();
		EventFixture.idle(500);
		list.onItemClick(null, null, 0, 0);
		Intent next = EventFixture.nextStartedActivity();
		assertEquals("802", next.getStringExtra(MessageView.EXTRA_MESSAGE_ID));
		Robolectric.buildActivity(MessageView.class, next).setup();

		((RadioButton) PeopleSteps.findText(list, list.getString(R.string.unread))).performClick();
		EventFixture.idle(500);
		String shown = EventFixture.texts(list);
		assertTrue(shown, shown.contains("From Dana Developer") && shown.contains("Welcome to Springfield"));
		assertTrue(shown, !shown.contains("Room change"));

		// meanwhile Dana's app sends first.tester a message
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("accountID", "5003");
		fields.put("eventID", "1001");
		fields.put("clientID", "77");
		fields.put("accountTO", "5001");
		fields.put("title", "Lunch plans");
		fields.put("msg", "Lunch at one?");
		assertTrue(HttpUploader.uploadFields("http://www.conference-app.example/app/messages/messagePush2015-01.asp", fields));
		list.onRefresh();
		List<Intent> ran = PeopleSteps.runStartedServices();
		assertEquals(RetrieveData.class.getName(), ran.get(0).getComponent().getClassName());
		assertEquals(14, ran.get(0).getIntExtra("downloadTypeExtra", 0));
		assertEquals("803", PeopleSteps.lastReceived("messages2014-01.asp").get("MessageID"));
		EventFixture.idle(500);
		assertTrue(EventFixture.texts(list).contains("Lunch plans"));
	}

	/** Answers message 803 (from Dana Developer) in its reply dialog and runs the sync the app starts. */
	private static void reply(String text) throws Exception {
		MessageView view = Robolectric.buildActivity(MessageView.class,
				new Intent().putExtra(MessageView.EXTRA_MESSAGE_ID, "803")).setup().get();
		view.findViewById(R.id.reply).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		EventFixture.idle(100);
		PeopleSteps.runStartedServices();
	}

	/** A reply to a message from an app user is pushed to the sender. */
	@Test
	public void replyIsSentToTheSender() throws Exception {
		PeopleSteps.home();
		reply("Yes, at noon.");

		Map<String, String> pushed = PeopleSteps.lastReceived("messagepush2015-01.asp");
		assertEquals("5001", pushed.get("accountID"));
		assertEquals("5003", pushed.get("accountTO"));
		assertEquals("From First Tester", pushed.get("title"));
		assertEquals("Yes, at noon.", pushed.get("msg"));
		assertEquals("Message Sent", ShadowToast.getTextOfLatestToast());
	}

	/** A reply that cannot reach the server says so and stays queued for the automatic sync. */
	@Test
	public void replyWithoutServerStaysQueued() throws Exception {
		PeopleSteps.home();
		StubServer.stop();
		reply("Yes, at noon.");

		assertEquals("There was an issue contacting the server.  Message will be sent automatically later.",
				ShadowToast.getTextOfLatestToast());
		SyncData queued = new SyncDataDao(EventScribeApplication.getInstance(), null).query2(new QueryParams()).get(0);
		assertEquals("MessageData", queued.getDataType());
		assertEquals("0", queued.getSynced());
	}

	/** A message written to an app user (from the directory) is sent by the event sync. */
	@Test
	public void messageToAnAppUserIsSent() throws Exception {
		BrickWallActivity home = PeopleSteps.home();
		AppUser dana = new AppUserDao(home, home.getConference()).getById("5003");
		SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class,
				new Intent().putExtra("appUser", dana)).setup().get();
		assertTrue(EventFixture.texts(send).contains("Dana Developer"));
		((EditText) send.findViewById(R.id.message)).setText("See you at the keynote.");
		shadowOf(send).clickMenuItem(R.id.sendMessage);
		assertEquals(BrickWallActivity.class.getName(), EventFixture.nextStartedActivity().getComponent().getClassName());
		PeopleSteps.runStartedServices();

		Map<String, String> pushed = PeopleSteps.lastReceived("messagepush2015-01.asp");
		assertEquals("5003", pushed.get("accountTO"));
		assertEquals("See you at the keynote.", pushed.get("msg"));
	}

	/** Announcements have no sender: their reply button stays hidden. */
	@Test
	public void announcementCannotBeAnswered() throws Exception {
		PeopleSteps.home();
		MessageView view = Robolectric.buildActivity(MessageView.class,
				new Intent().putExtra(MessageView.EXTRA_MESSAGE_ID, "801")).setup().get();
		assertEquals(View.INVISIBLE, view.findViewById(R.id.reply).getVisibility());
	}

	/** A push message shows a notification that opens the app. */
	@Test
	public void pushMessageShowsANotificationThatOpensTheApp() throws Exception {
		Context app = EventScribeApplication.getInstance();
		Intent push = new Intent(app, GcmIntentService.class).putExtra("from", "123456789")
				.putExtra("title", "Room change").putExtra("message", "The Oncology Track moves to Room 102.");
		Robolectric.buildService(GcmIntentService.class, push).create().startCommand(0, 1);

		List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(1, shown.size());
		assertEquals("Room change", shadowOf(shown.get(0)).getContentText());
		Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
		assertEquals(ContainerLoadActivity.class.getName(), opens.getComponent().getClassName());
	}

	/** Messages to a topic are not shown. */
	@Test
	public void topicMessageIsIgnored() throws Exception {
		Context app = EventScribeApplication.getInstance();
		Intent push = new Intent(app, GcmIntentService.class).putExtra("from", "/topics/news")
				.putExtra("title", "Room change");
		Robolectric.buildService(GcmIntentService.class, push).create().startCommand(0, 1);
		assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().size());
	}
}
