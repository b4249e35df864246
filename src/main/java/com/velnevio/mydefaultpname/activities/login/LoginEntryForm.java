/*
 * Builds the screen shown before login. onCreate inflates login_entry, fills its texts by index
 * from the app's login labels, and wires the two bottom buttons and an optional QR header. The
 * event login style decides which side holds the primary button and whether the secondary
 * create-account button appears at all. onResume closes the activity as soon as the app reports a
 * logged-in user.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.parsing.ListRecord;
import com.velnevio.mydefaultpname.utils.DeviceFeatures;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.GradientTouchListener;
import com.velnevio.mydefaultpname.utils.ui.ViewSizeUtils;

public final class LoginEntryForm extends LoginBase {

	public LoginEntryForm(AppCompatActivity mactivity) {
		super(mactivity);
		
		showLogin = true;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		activity.setContentView(R.layout.login_entry);
		// Label indices used below: 0 intro, 1 primary button, 2 secondary button, 3 to 5 the
		// feature titles, 6 to 8 their matching texts.
		ListRecord labelList = new ListRecord(getAppInfo().getLoginLabels());

		TextView introTV = (TextView)activity.findViewById(R.id.introTV);
		introTV.setText(labelList.getField(0));
		TextView leftBtn = (TextView)activity.findViewById(R.id.leftBtn);
		TextView rightBtn = (TextView)activity.findViewById(R.id.rightBtn);
		
		// A style starting with "Create Account" puts the primary button on the right; any other
		// style puts it on the left.
		if (getAppInfo().getEventLoginStyle().startsWith("Create Account")) {
			setupPrimaryButton(rightBtn, labelList.getField(1));
			setupSecondaryButton(leftBtn, labelList.getField(2));
		} else {
			setupPrimaryButton(leftBtn, labelList.getField(1));
			setupSecondaryButton(rightBtn, labelList.getField(2));
		}
    	
    	((TextView)activity.findViewById(R.id.favoritesTitle)).setText(labelList.getField(3));
    	((TextView)activity.findViewById(R.id.favoritesText)).setText(labelList.getField(6));
    	((TextView)activity.findViewById(R.id.noteTakingTitle)).setText(labelList.getField(4));
    	((TextView)activity.findViewById(R.id.noteTakingText)).setText(labelList.getField(7));
    	((TextView)activity.findViewById(R.id.shareTitle)).setText(labelList.getField(5));
    	((TextView)activity.findViewById(R.id.shareText)).setText(labelList.getField(8));
    	
    	View header = activity.findViewById(R.id.header);
    	// The header appears only when the app offers QR login and the device has a camera;
    	// otherwise its height is set to zero so it takes no space.
    	if (getAppInfo().hasLoginQr() && DeviceFeatures.hasCamera()) {
        	ImageView scanQrCodeImage = (ImageView)activity.findViewById(R.id.scanQR);
	    	scanQrCodeImage.setOnClickListener(new EntryScanQrClickListener(this));

	    	// If the background color parses but the foreground color does not, the header is
	    	// already recolored and only the icon keeps its layout color.
	    	try {
		    	int primaryColor = Color.parseColor(getAppInfo().getNavBgColor());
		    	
		    	header.setBackgroundColor(primaryColor);
		    	
		    	int fontColor = Color.parseColor(getAppInfo().getNavFgColor());
		    	scanQrCodeImage.setColorFilter(fontColor);
	    	} catch (IllegalArgumentException e) {
	    		//invalid hex
	    	}
    	} else {
    		ViewSizeUtils.setHeight(header, 0);
    	}
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
	    // Once login succeeds elsewhere, returning here closes this screen instead of showing the
	    // entry prompts again.
	    if (getAppInfo().isLoggedIn()) {
	    	activity.finish();
	    }
	}
	
	@Override
	public final void onPause() {
		super.onPause();
	}
	
	/**
	 * The primary button always opens the second delegated intent; the background cast expects a
	 * GradientDrawable and is tinted only when a login button color is set.
	 */
	private void setupPrimaryButton(TextView button, String text) {
    	button.setText(text);
    	button.setOnClickListener(new EntryButtonClickListener(this));
    	
    	if (StringUtils.hasText(getAppInfo().getLoginBtnColor())) {
    		GradientDrawable drawable = (GradientDrawable) button.getBackground(); 
    		drawable.setColor(Color.parseColor(getAppInfo().getLoginBtnColor()));
    	}
    	button.setOnTouchListener(new GradientTouchListener(getAppInfo().getLoginBtnColor()));
	}
	
	private void setupSecondaryButton(TextView button, String text) {
		// This check uses contains, not startsWith. A style starting with the phrase shows this
		// button on the left, one that only contains it shows it on the right, and any other style
		// hides the button and its spacer.
		if (getAppInfo().getEventLoginStyle().contains("Create Account")) {
	    	button.setText(text);  
	    	button.setOnClickListener(new CreateAccountEntryClickListener(this));
		} else {
			activity.findViewById(R.id.spacer).setVisibility(View.GONE);
			button.setVisibility(View.GONE);
		}
		
    	if (StringUtils.hasText(getAppInfo().getLoginBtnColor())) {
    		GradientDrawable drawable = (GradientDrawable) button.getBackground(); 
    		drawable.setColor(Color.parseColor(getAppInfo().getLoginBtnColor()));
    	}
		button.setOnTouchListener(new GradientTouchListener(getAppInfo().getLoginBtnColor()));
	}

}
