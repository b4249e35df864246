/*
 * Asks the user to choose between two download modes: the normal button stores wifi-only as false
 * and the high button stores it as true. Either choice marks the preference as set and writes the
 * settings through SettingsDao, then starts the app's start intent and finishes this screen.
 */
package com.velnevio.mydefaultpname;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.settings.SettingsDao;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.DeviceUtils;

public class WifiRequiredActivity extends BaseActivity {

    private StringRecord labels = null;
    
    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedBundleState){
    	// Built before super.onCreate, so the label record is ready before base-class setup runs.
    	labels = new StringRecord(getConfigInfo().getLabels());
    	
    	super.onCreate(savedBundleState);
    	
    	setContentView(R.layout.wifi_required);
    	
    	((TextView)findViewById(R.id.normal_btn)).setText(labels.getField(27));
    	((TextView)findViewById(R.id.high_btn)).setText(labels.getField(28));

    	 // LinearLayout's divider methods need API 11, which is why they are guarded here and
    	 // NewApi is suppressed.
    	 if (DeviceUtils.hasHoneycomb()){
           ((LinearLayout)findViewById(R.id.button_holder)).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
           ((LinearLayout)findViewById(R.id.button_holder)).setDividerDrawable(getResources().getDrawable(R.drawable.separator));
    	 }
    }

    @Override
    protected final void setupActionBar() {
    	actionBarMenu.setTitle(labels.getField(25));
    }
    
    	
    /**
	 * Saves the user's preference of whether to download in wifi 
	 */
	private void saveWifiPreference(boolean isWifiOnly) {
		getSettingsInfo().setWifiOnly(isWifiOnly);
		getSettingsInfo().setWifiDownloadSet(true);
		
		// A new DAO is opened for each save and closed right after the update.
		SettingsDao settingsDao = new SettingsDao(this);
        settingsDao.update2(getSettingsInfo());
		settingsDao.close();
	}

	/**
	 * Public with a single View parameter, the form that android:onClick handlers need.
	 */
	public void normalBtnPressed(View v) {
		saveWifiPreference(false);
        continueToNextScreen();
    }

    public void highBtnPressed(View v) {
    	saveWifiPreference(true);
        continueToNextScreen();
    }
    
	private void continueToNextScreen() {
		startActivity(AppUtils.getStartIntent(this, getConference().getAccount(), getAppInfo()));

		// finish() drops this screen, so Back does not return to it.
		finish();
	}
}
