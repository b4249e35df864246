/*
 * Shows the personal summary screen and recolors its header from the app's navigation colors. It
 * offers two button handlers. One queues an email request through SummaryEmailer and the sync
 * machinery. The other opens the summary launcher page with Navigator, built from the account key,
 * event ID and client ID in the account details.
 */
package com.velnevio.mydefaultpname.personal_summary;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;

public class PersonalSummaryActivity extends BaseActivity {

	String eventId = "";
	String clientId = "";
	String accountKey = "";
	ProgressDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_summary);
		
		// The three IDs are read once here from the conference and the account details that
		// BaseActivity exposes.
		eventId = getConference().getEventId();
		clientId = getConference().getClientId();
		accountKey = getAccountDetails().getAccountKey();
		
		RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
	    //Go through the header layout and for each child:
		// 1. If TextView, set the foreground color
		// 2. If ImageView, tint the image
		for (int i = 0; i < header.getChildCount(); i++){
			View v = header.getChildAt(i);
			if (v instanceof TextView) {
				((TextView) v).setTextColor(Color.parseColor(getAppInfo().getNavFgColor()));
			} else if (v instanceof ImageView) {
				// Color.parseColor throws IllegalArgumentException for a color string it cannot
				// parse, and that would fail onCreate.
				android.support.v4.graphics.drawable.DrawableCompat.setTint(((ImageView) v).getDrawable(), Color.parseColor(getAppInfo().getNavFgColor()));
			}						
		}
		// The header background uses the navigation background color, while its children above use
		// the foreground color.
		BackgroundUtils.setBackground(header, new ColorDrawable(Color.parseColor(getAppInfo().getNavBgColor())));
	}
	
	/**
	 * Left empty so this screen builds no action bar menu.
	 */
	@Override
	protected final void setupActionBar() {
		//Do nothing
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the image held by the summary ImageView when the activity is destroyed.
		NetworkUtils.releaseImage((ImageView) findViewById(R.id.personal_summary));
	}

	public void emailSummary(View v) {
		new SummaryEmailer();
		// The view argument is not used; the work is done by the static sendEmail.
		SummaryEmailer.sendEmail(this, getConference());
	}

	public void launchSummary(View v) {
		// Values are inserted in the order account key, event ID, client ID.
		Navigator.openUrl(this, String.format("https://www.conference-app.example/app/notes/summarylauncher.asp?AccountKey=%s&AccountEventID=%s&AccountClientID=%s",
						getAccountDetails().getAccountKey(),
						getAccountDetails().getAccountEventID(),
						getAccountDetails().getAccountClientID()));
	}
}
