/*
 * Shows a form prefilled with the account's first name, last name and email, with its header
 * painted in the conference's navigation colours. The update button gets a
 * BasicProfileSendListener. sendInfo validates the fields, writes them into the account details,
 * saves those to the local database and starts a ContactSubmitTask. onProfileSent ends the screen,
 * either by just finishing or by opening the app's start screen first.
 */
package com.velnevio.mydefaultpname.account;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;

/**
 * Pops up a screen that lets users edit their name and email.
 */
public class BasicProfileActivity extends BaseActivity {

	ProgressDialog progressDialog = null;
	EditText firstNameField = null;
	EditText lastNameField = null;
	EditText emailField = null;

	/**
	 * Leaves the screen, opening the next one unless the caller only asked for it to be closed.
	 */
	static void onProfileSent(BasicProfileActivity activity) {
		// The justFinish extra defaults to false, so without it the start intent, built from the
		// account and the conference's app, is opened before this screen closes.
		if (activity.getIntent().getBooleanExtra("justFinish", false)) {
			activity.finish();
		} else {
			activity.startActivity(AppUtils.getStartIntent(activity, activity.getAccountDetails(), activity.getConference().getApp()));
			activity.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.basic_profile);
		
		firstNameField = (EditText) this.findViewById(R.id.first_name_et);
		firstNameField.setText(getAccountDetails().getAccountFirstName());
		
		lastNameField = (EditText) this.findViewById(R.id.last_name_et);
		lastNameField.setText(getAccountDetails().getAccountLastName());
		
		emailField = (EditText) this.findViewById(R.id.email_et);
		emailField.setText(getAccountDetails().getAccountEmail());
		
		// A hidden email field keeps its prefilled text, and sendInfo then skips saving whatever
		// it holds.
		if (getConfigInfo().hideUserEmailReq()) {
			emailField.setVisibility(View.GONE);
		}

		((TextView) findViewById(R.id.title)).setText(getString(R.string.update_basic_user_details));
		
		View.OnClickListener updateClickListener = new BasicProfileSendListener(this);
		
		findViewById(R.id.update).setOnClickListener(updateClickListener);

		
		// Apply conference theme
		RelativeLayout header = (RelativeLayout) this.findViewById(R.id.header);
		// Only direct children of the header are themed: text views take the nav foreground colour
		// as their text colour, and image views have their drawable tinted with it.
		// Color.parseColor throws IllegalArgumentException if the configured string is not a valid
		// colour.
		for (int ii = 0; ii < header.getChildCount(); ii++) {
			View v = header.getChildAt(ii);

			if(v instanceof TextView){
				((TextView)v).setTextColor(Color.parseColor(getConfigInfo().getNavFgColor()));
			}else if (v instanceof ImageView) {
				Drawable buttonImg = ((ImageView)v).getDrawable();
				DrawableCompat.setTint(buttonImg, Color.parseColor(getConfigInfo().getNavFgColor()));
			}

		}
		BackgroundUtils.setBackground(header, new ColorDrawable(Color.parseColor(getConfigInfo().getNavBgColor())));			
	}
	public void sendInfo(View view) {
		String first = firstNameField.getText().toString();
		String last = lastNameField.getText().toString();
		String email = emailField.getText().toString();
		
		if (!StringUtils.hasText(first)){
			DeviceUtils.startLoginError(this, "First Name Required", getString(R.string.valid_first_name));
		} else if (!StringUtils.hasText(last)) {
			DeviceUtils.startLoginError(this, "Last Name Required", getString(R.string.valid_last_name));
		}  else if (!getConfigInfo().hideAppUserEmail() && StringUtils.hasText(email) && (!email.contains("@") || !email.contains("."))) {
			DeviceUtils.startLoginError(this, "Valid Email Required", getString(R.string.valid_email));
		} else {
			//save the fields back into the account details
			getAccountDetails().setAccountFirstName(first);
			getAccountDetails().setAccountLastName(last);
			if (!getConfigInfo().hideUserEmailReq()) {
				getAccountDetails().setAccountEmail(email);
			}
			// The edited details are written to the database before the submit task is started.
			saveAccountLocally();
			//Submit
			new ContactSubmitTask(this, (byte) 0).execute();
		}
	}
	/**
	 * Opens a fresh DAO for each save and closes it straight after the update.
	 */
	final void saveAccountLocally() {
		AccountDetailsDao dao = new AccountDetailsDao(getApplicationContext());
		dao.update2(getAccountDetails());
		dao.close();
	}
	/**
	 * The empty body replaces the base class's action-bar setup for this screen.
	 */
	@Override
	protected final void setupActionBar() {

	}

}
