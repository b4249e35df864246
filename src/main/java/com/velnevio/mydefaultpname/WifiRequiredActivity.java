package com.velnevio.mydefaultpname;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.activities.BaseMenuActivity;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.settings.SettingsDao;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.DeviceUtils;

public class WifiRequiredActivity extends BaseMenuActivity {

    private StringRecord labels = null;
    
    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedBundleState){
    	labels = new StringRecord(getEventConfig().getLabels());
    	
    	super.onCreate(savedBundleState);
    	
    	setContentView(R.layout.wifi_required);
    	
    	((TextView)findViewById(R.id.normal_btn)).setText(labels.get(27));
    	((TextView)findViewById(R.id.high_btn)).setText(labels.get(28));

    	 if (DeviceUtils.hasHoneycomb()){
           ((LinearLayout)findViewById(R.id.button_holder)).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
           ((LinearLayout)findViewById(R.id.button_holder)).setDividerDrawable(getResources().getDrawable(R.drawable.separator));
    	 }
    }

    @Override
    protected final void setupActionBar() {
    	actionBarMenu.setTitle(labels.get(25));
    }
    
    	
    /**
	 * Saves the user's preference of whether to download in wifi 
	 */
	private void saveWifiPreference(boolean isWifiOnly) {
		getUserSettings().setWifiOnly(isWifiOnly);
		getUserSettings().setWifiDownloadSet(true);
		
		SettingsDao settingsDao = new SettingsDao(this);
        settingsDao.save(getUserSettings());
		settingsDao.close();
	}

	public void normalBtnPressed(View v) {
		saveWifiPreference(false);
        continueToNextScreen();
    }

    public void highBtnPressed(View v) {
    	saveWifiPreference(true);
        continueToNextScreen();
    }
    
	private void continueToNextScreen() {
		startActivity(AppUtils.getStartIntent(this, getAppDetails(), getUserSettings()));

		finish();
	}
}
