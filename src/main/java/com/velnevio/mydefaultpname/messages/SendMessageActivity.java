/*
 * Compose screen for a new message to another app user, who is passed in the intent as a
 * serialized AppUser under "appUser". sendMessage saves a local MessageData copy, queues a
 * SyncData record whose post data is eight fields joined with "@@@", then starts a conference sync
 * and opens the home screen. The action bar's send item calls sendMessage. The back key instead
 * opens a confirmation dialog whose Yes and No buttons go to ConfirmCancelListener and
 * DismissDialogListener.
 */
package com.velnevio.mydefaultpname.messages;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.SendMessageMenu;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SendMessageActivity extends BaseActivity {

	ProgressDialog progressDialog = null;
	EditText messageInput = null;
	TextView toNameView = null;
	
	/**
	 * Read from the intent in onCreate; sendMessage uses its names and account id.
	 */
	private AppUser recipient = null;

	/* Leaves the screen without sending, after the user confirmed the cancellation */
	static void discardMessage(SendMessageActivity activity) {
		// Goes through closeScreen so the base onBackPressed runs; calling this class's
		// onBackPressed would only show the dialog again.
		activity.closeScreen();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_message);
	
		toNameView = (TextView) findViewById(R.id.to_name_txt);
		messageInput = (EditText) findViewById(R.id.message);

		// The intent must carry the recipient; its name is shown at once and used again when
		// sending.
		recipient = (AppUser) getIntent().getSerializableExtra("appUser");
		toNameView.setText(recipient.getFirstName() + " " + recipient.getLastName());
	};
	
	public void sendMessage(View view) {
		// Sender line made of "From ", the account's share first name, a space, and the share last
		// name.
		String from = "From " 
				+ getAccountDetails().getAccountShareFirstName() + " "
				+ getAccountDetails().getAccountShareLastName();
		String msgBody = messageInput.getText().toString();
		String guid = UUID.randomUUID().toString();

		MessageDao messageDao = new MessageDao(this);		
		MessageData newMessage = new MessageData();
		newMessage.setTitle("Message To " + recipient.getFirstName() + " " + recipient.getLastName());
		newMessage.setFrom(getAccountDetails().getAccountID());
		newMessage.setGuid(guid);
		newMessage.setMsg(msgBody);
		// Stored in whole seconds as a string; the list and detail screens turn it back into
		// milliseconds by appending "000".
		newMessage.setSentUnixTimeStamp(System.currentTimeMillis()/1000 + "");
		newMessage.setTo(recipient.getAccountID());
		newMessage.setType("m");
		// Marked viewed so the sent copy does not show as unread in the message list.
		newMessage.setViewed("1");
		newMessage.setImage("");
		newMessage.setLink("");
		
		//Save a local copy of the sent message
		messageDao.create2(newMessage);
		
		SyncDataDao syncDao = new SyncDataDao(getApplicationContext(), getConference());		
		SyncData newData = new SyncData();
		// The sync record refers to the local copy by whatever id newMessage holds after create2.
		newData.setDataId(newMessage.getId());
		newData.setDataType("MessageData");
		
		// Same eight-field layout as MessageView.sendReply: account id, account event id, account
		// client id, recipient account id, sender line, body, an empty field and a new UUID
		// separate from the guid above.
		List<String> postVars = new ArrayList<String>();
		
		postVars.add(getAccountDetails().getAccountID());
		postVars.add(getAccountDetails().getAccountEventID());
		postVars.add(getAccountDetails().getAccountClientID());
		postVars.add(recipient.getAccountID());
		postVars.add(from);
		postVars.add(msgBody);
		postVars.add("");
		postVars.add(UUID.randomUUID().toString());	
		
		String postData = TextUtils.join("@@@", postVars);
		newData.setPostData(postData);

		syncDao.addData(newData);
		// The queue DAO is closed before the sync starts.
		syncDao.close();
	    
		// A reply starts a sync for its own record only, but this starts a sync of the whole
		// conference and then opens the home screen.
		Navigator.syncConference(getApplicationContext(), getConference());
		Navigator.openHome(getApplicationContext());
	}
	
	/* Asks for confirmation before discarding the message */
	@Override
	public void onBackPressed() {
	    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    alertDialog.setTitle("Confirm Cancellation");
	    alertDialog.setMessage("Do you wish to cancel sending a message?  All entered information will be lost.");
	    // Not cancelable, so the dialog closes only through Yes or No.
	    alertDialog.setCancelable(false);
	    
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new ConfirmCancelListener(this));
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DismissDialogListener(this));

	    alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
	    alertDialog.show(); 
	}
	
	@Override
	protected final void setupActionBar() {
		actionBarMenu = new SendMessageMenu(getConference());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.sendMessage) {
			// sendMessage does not read its View argument, so null is passed.
			sendMessage(null);
			return true;
		} else {
			return super.onOptionsItemSelected(item);	
		}
	}

	private void closeScreen() {
		// Calls the base class's onBackPressed directly, because this class overrides it to show
		// the confirmation dialog.
		super.onBackPressed();
	}
}
