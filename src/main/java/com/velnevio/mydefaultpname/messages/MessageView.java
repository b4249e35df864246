/*
 * Shows one stored message, chosen by an id in the launching intent, and lets the user bookmark it
 * or reply to its sender. onCreate binds the views and opens the DAO, and onDestroy closes it.
 * Each onResume and onNewIntent reloads the message through displayMessage, which fills the views,
 * marks the message viewed and decides whether replying is offered. Bookmark and viewed changes
 * are written back with update2. A reply is typed in a dialog whose send listener calls sendReply,
 * which queues a sync record and starts a sync.
 */
package com.velnevio.mydefaultpname.messages;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class MessageView extends BaseActivity {

	/**
	 * Intent extra key whose string value displayMessage passes to the DAO lookup.
	 */
	public static String EXTRA_MESSAGE_ID = "messageId";

	MessageData message = null;
	ImageView bookmarkIcon = null;
	MessageDao messageDao = null;
	SimpleDateFormat dateFormat = null;
	TextView titleView = null;
	TextView dateView = null;
	TextView bodyView = null;
	ProgressDialog progressDialog = null;
	private Menu optionsMenu = null;
	/**
	 * Kept from the last displayMessage so reply() can quote the same formatted date the user saw.
	 */
	private String dateText;

	TextView replyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_view);

		bookmarkIcon = (ImageView) findViewById(R.id.bookmark_iv);
		titleView = (TextView) findViewById(R.id.title_txt);
		dateView = (TextView) findViewById(R.id.date_txt);
		bodyView = (TextView) findViewById(R.id.message);
		
		dateFormat = new SimpleDateFormat("EEEE, MMMM dd - h:mma");
		messageDao = new MessageDao(this);

		replyView = (TextView) findViewById(R.id.reply);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume picks up changes made elsewhere, and closes the screen if the
		// message is gone.
		displayMessage(getIntent());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		messageDao.close();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later onResume calls reload the new message id instead
		// of the old one.
		setIntent(intent);
		displayMessage(intent);
	}

	private void displayMessage(Intent intent) {
		message = messageDao.getById(intent.getStringExtra(EXTRA_MESSAGE_ID));
		if (message == null) {
			// deleted by a sync meanwhile
			finish();
			return;
		}

		if (optionsMenu != null) {
			if(!StringUtils.hasText(message.getFrom())) {
				optionsMenu.findItem(R.id.reply).setVisible(false);
				invalidateOptionsMenu();
			} else {
				optionsMenu.findItem(R.id.reply).setVisible(true);
				invalidateOptionsMenu();
			}
		}
		
		titleView.setText(message.getTitle());
		// The timestamp is in seconds, so appending "000" to its text yields milliseconds for
		// Date, e.g. "1500" becomes 1500000.
		dateText = dateFormat.format(new Date(Long.valueOf(message
				.getSentUnixTimeStamp() + "000")));
		dateView.setText(dateText);
		bodyView.setText(message.getMsg());

		if (StringUtils.isYes(message.getBookmarked())) {
			setBookmarkedIcon();
		} else {
			setUnbookmarkedIcon();
		}

		// Writing only when the flag is not yet set avoids an update on every resume.
		if (!StringUtils.isYes(message.getViewed())) {
			message.setViewed("1");
			messageDao.update2(message);
		}

		// The reply control is offered only when the message has a sender and the account's share
		// flag is yes; otherwise its listener is cleared so the hidden view ignores taps.
		if(!StringUtils.hasText(message.getFrom()) || !StringUtils.isYes(getAccountDetails().getAccountShareFlag())) {
			replyView.setVisibility(View.INVISIBLE);
			replyView.setOnClickListener(null);
		} else {
			replyView.setVisibility(View.VISIBLE);
			replyView.setOnClickListener(new ReplyClickListener(this));
		}
	}

	/**
	 * Flips the bookmark flag between "1" and "0", swaps the icon to match, then saves the
	 * message.
	 */
	public void toggleBookmark(View v) {
		if (StringUtils.isYes(message.getBookmarked())) {
			message.setBookmarked("0");
			setUnbookmarkedIcon();
		} else {
			message.setBookmarked("1");
			setBookmarkedIcon();
		}
		messageDao.update2(message);
	}

	private void setBookmarkedIcon() {
		imageLoader.displayImage(bookmarkIcon, "drawable://2130837712");
	}

	private void setUnbookmarkedIcon() {
		imageLoader.displayImage(bookmarkIcon, "drawable://2130837711");
	}
	
	public void reply(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Send Message");

		final EditText replyInput = new EditText(this);
		replyInput.setSingleLine(false);
		replyInput.setMinLines(3);
		replyInput.setGravity(android.view.Gravity.TOP);
		// The three leading newlines leave room above a quote of the shown date and original text.
		replyInput.setText("\n\n\n" + dateText + ":\n" + message.getMsg());
		alert.setView(replyInput);

		alert.setPositiveButton("Send", new SendReplyListener(this, replyInput));
		alert.setNegativeButton("Cancel", new CancelReplyListener(this));

		alert.show();
		
	}

	/* Queues the reply to the sender of the shown message and starts the sync */
	static void sendReply(MessageView messageView, String responseString) {
		SyncDataDao syncDao = new SyncDataDao(messageView.getApplicationContext(), messageView.getConference());		
		
		SyncData newData = new SyncData();
		newData.setDataId("No Message Created");
		newData.setDataType("MessageData");
		
		// Eight fields in this order: account id, event id, client id, recipient, a sender line
		// built from the share names, the reply body, an empty field and a fresh random UUID.
		List<String> postVars = new ArrayList<String>();
		
		postVars.add(messageView.getAccountDetails().getAccountID());
		postVars.add(messageView.getAccountDetails().getAccountEventID());
		postVars.add(messageView.getAccountDetails().getAccountClientID());
		postVars.add(messageView.message.getFrom());
		postVars.add("From " + messageView.getAccountDetails().getAccountShareFirstName() + " " + messageView.getAccountDetails().getAccountShareLastName());
		postVars.add(responseString);
		postVars.add("");
		postVars.add(UUID.randomUUID().toString());	
		
		// The fields are joined into one string with "@@@" between them and stored as the record's
		// post data.
		String postData = TextUtils.join("@@@", postVars);
		newData.setPostData(postData);

		syncDao.addData(newData);
		Toast.makeText(messageView.getApplicationContext(), "Sending...", Toast.LENGTH_SHORT).show();
		// The DAO is closed after the record is added; the same record object is then handed to
		// startSync along with its success and failure texts.
		syncDao.close();
	    
	    Navigator.startSync(messageView.getApplicationContext(), newData, "Message Sent", "There was an issue contacting the server.  Message will be sent automatically later.");
	}
	
	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker()).createBanner("Default"));
	}
}
