/*
 * Shows a login or account error in a dialog-style layout, taking the text from the intent's
 * extras and wiring the close button to CloseErrorClickListener with this activity.
 */
package com.velnevio.mydefaultpname;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnevio.apic2016.R;

/**
 * Dialog-like screen showing an error of the login and account flows.
 * Extras: "title" (optional) and "LoginMessage".
 */
public class LoginError extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_error);

		CharSequence title = getIntent().getCharSequenceExtra("title");
		TextView titleView = (TextView) findViewById(R.id.login_error_title);
		// A missing title hides its view with GONE, so it takes no space and the message sits at
		// the top.
		if (title != null) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.login_error_message)).setText(getIntent().getCharSequenceExtra("LoginMessage"));

		findViewById(R.id.login_error_close).setOnClickListener(new CloseErrorClickListener(this));
	}
}
