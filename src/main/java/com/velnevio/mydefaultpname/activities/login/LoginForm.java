/*
 * Builds the login screen inside the host activity: onCreate fills the layout's captions from
 * numbered fields of the app's login label list, colours the button, link and header from
 * configured values, and wires the listeners that start a login, a password reset or a QR scan.
 * The running login lives in loginTask, which the password listener sets and which onStop and the
 * cancel listener cancel. onResume closes the screen once the app reports a logged-in state.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.parsing.ListRecord;
import com.velnevio.mydefaultpname.utils.DeviceFeatures;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.GradientTouchListener;
import com.velnevio.mydefaultpname.utils.ui.WebViewUtils;

public final class LoginForm extends LoginBase {

	ProgressDialog progressDialog = null;
	EditText passwordField = null;
	EditText usernameField = null;
	/**
	 * Current login run, shared with the listener classes; null until a listener starts one.
	 */
	LoginTask loginTask = null;
	/**
	 * Orientation that LoginCancelListener restores when the progress dialog is cancelled.
	 */
	int savedOrientation;
	
	public LoginForm(AppCompatActivity mactivity) {
		super(mactivity);
		
		// Set in the constructor so the flag already holds before any lifecycle call reaches the
		// base class.
		showLogin = true;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity.setContentView(R.layout.login_info);
		// Captions are picked by position: 12 is the login button, 23 the forgot-password link, 11
		// the details HTML, 10 and 9 the password and username labels.
		ListRecord labelList = new ListRecord(getAppInfo().getLoginLabels());
    	TextView login = (TextView)activity.findViewById(R.id.loginBtn);
    	login.setText(labelList.getField(12));
    	login.setOnClickListener(new LoginClickListener(this));
    	// The background is recoloured only when a colour is configured; the touch listener below
    	// is attached either way.
    	if (StringUtils.hasText(getAppInfo().getLoginBtnColor())) {
    		GradientDrawable drawable = (GradientDrawable) login.getBackground(); 
    		drawable.setColor(Color.parseColor(getAppInfo().getLoginBtnColor()));
    	}
    	login.setOnTouchListener(new GradientTouchListener(getAppInfo().getLoginBtnColor()));
    	
    	TextView forgot = (TextView)activity.findViewById(R.id.forgotPasswordBtn);
    	forgot.setText(labelList.getField(23));
    	forgot.setOnClickListener(new ForgotPasswordClickListener2(this));
    	// An unparsable colour is ignored and the link keeps its layout text colour.
    	if (StringUtils.hasText(getAppInfo().getNavFgColor())) {
    		try {
    			forgot.setTextColor(Color.parseColor(getAppInfo().getNavFgColor()));
    		} catch (IllegalArgumentException e) {
    			//invalid hex
    		}
    	}
    	
    	WebView details = (WebView)activity.findViewById(R.id.loginDetailsTV);
    	String detailsLabel = labelList.getField(11);
    	int textSize = 18;
    	// islarge is checked first, so a device flagged both large and xl gets 26, not 30; with
    	// neither flag the size stays 18.
    	if (EventScribeApplication.getInstance().getResources().getBoolean(R.bool.islarge)) {
			textSize = 26;
		} else if (EventScribeApplication.getInstance().getResources().getBoolean(R.bool.isxl)) {
			textSize = 30;
		} 
    	WebViewUtils.loadHtmlWithFontSize(details, detailsLabel, textSize);

    	passwordField = (EditText)activity.findViewById(R.id.passwordET);
    	// Masking applies if either the global setting or the app's hide option asks for it.
    	if (NetworkUtils.isPasswordMaskingEnabled() || StringUtils.isYes(getAppInfo().getLoginPWhide()) ) {
    		passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
    	}
    	if ( StringUtils.isYes(getAppInfo().getLoginPWcase()) ) {
    		passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
    	}
    	TextView passwordLabel = (TextView)activity.findViewById(R.id.passwordTV);
    	passwordLabel.setText(labelList.getField(10));
    	passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));
    	usernameField = (EditText)activity.findViewById(R.id.usernameET);
    	TextView usernameLabel = (TextView)activity.findViewById(R.id.usernameTV);
    	usernameLabel.setText(labelList.getField(9));
    	
    	ImageView scanQrCodeImage = (ImageView)activity.findViewById(R.id.scanQR);
    	// The QR icon is removed from the layout (GONE) unless the app offers QR login and the
    	// device has a camera.
    	if (getAppInfo().hasLoginQr() && DeviceFeatures.hasCamera()) {
        	scanQrCodeImage.setOnClickListener(new ScanQrClickListener(this));
    	} else {
    		scanQrCodeImage.setVisibility(View.GONE);
    	} 
    	
    	// Both colours share one try, so an invalid nav background colour skips the header and
    	// also leaves the QR icon unfiltered.
    	try {
	    	int primaryColor = Color.parseColor(getAppInfo().getNavBgColor());
	    	View headerImage = activity.findViewById(R.id.header);
	    	headerImage.setBackgroundColor(primaryColor);
	    	
	    	int fontColor = Color.parseColor(getAppInfo().getNavFgColor());
	    	scanQrCodeImage.setColorFilter(fontColor);
    	} catch (IllegalArgumentException e) {
    		//invalid hex
    	}
	}

	@Override
    public final void onStop(){
    	super.onStop();
        // cancel(true) also asks for the running login to be interrupted if it has already
        // started.
        if (loginTask != null) {
        	loginTask.cancel(true);
        }
    }
	
	@Override
	public final void onResume() {
		super.onResume();
	    // Coming back to this screen while already logged in closes it instead of showing the form
	    // again.
	    if (getAppInfo().isLoggedIn()) {
	    	activity.finish();
	    }
	}
	

}
