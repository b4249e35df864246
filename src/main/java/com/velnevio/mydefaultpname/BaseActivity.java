package com.velnevio.mydefaultpname;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.velnevio.mydefaultpname.timing.SaveTimeTask;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.PhotoBannerSaver;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The superclass of other activities. Common objects, such as the image loader, are declared here,
 */
public abstract class BaseActivity extends Activity {
	
	/**
	 * Time when the activity became visible to the user
	 */
	protected long startTime;
	/**
     * Image loader for loading images from the web and caching them locally. 
     */
	protected ImageLoader imageLoader = null;
	/**
	 * Database helper, closed when the activity is destroyed.
	 */	
	protected DatabaseHelper database = null; 
	protected PopupWindow popup = null;
	protected LinearLayout layout = null;
	/**
	 * For waiting for something to load
	 */
	protected ProgressDialog progressDialog = null;
	/**
	 * String used for logging purposes so that activity specific details can be seen in the debug logs. 
	 */
	public final String tag = getClass().getSimpleName(); 
	/**
	 * Access to details about the current app/client/event combo
	 */
	private AppInfo appInfo = null;
	/**
	 * Access to details about the currently logged in user
	 */
	private AccountDetails accountDetails = null;
	/**
	 * Access to details regarding base-level settings for this app
	 */
	private ConfigInfo configInfo = null;
	/**
	 * Access to details about the user's settings in the app.
	 */
	private SettingsInfo settingsInfo = null;
	/**
	 * Access to basic details about the conference.
	 */
	private Conference conference = null;
	
	protected View contentView = null;

	/**
	 * On startup, get a reference to our image loading and caching framework and expose it as a protected field.
	 */
	@Override
	public void onCreate(Bundle savedBundleState) {
		super.onCreate(savedBundleState);
		
		
		this.imageLoader = ImageLoader.getInstance();
		
		// initialize db object
	    database = DatabaseHelper.getInstance(this);
		
	}
	
	/**
	 * Set the start time to now when the activity is resumed
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// Set Start Time for RealTime Usage tracking
		startTime = SystemClock.elapsedRealtime();
	}
	
	@Override
	public void setContentView(int layout) {
		View v = LayoutInflater.from(this).inflate(layout, null);
		this.setContentView(v);
	}
	
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		contentView = view;
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		contentView = view;
	}
	
	/**
	 * When the activity isn't visible record how long it was visible for
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		if (this.getAppInfo() != null) {
			Thread thread = new Thread(new SaveTimeTask(
														this.getClass().getSimpleName(), 
														this.startTime, 
														SystemClock.elapsedRealtime(), 
														this,
														this.getAppInfo().getEventID(), 
														this.getAppInfo().getClientID()));
			thread.start();
		}
		
	}

	/**
	 * Closes the database on activity close
	 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    	database.close();
    	
    	recycleViews(this.contentView);
    	this.contentView = null;
    }
    
    
    /**
	 * All activities that extend BaseActivity have a getAppInfo() method to get the 
	 * details about the current app/client/event combo.
	 * @return the loaded appInfo object
	 */
	private AppInfo getAppInfo() {
		if (appInfo == null) {
			appInfo = EventScribeApplication.getAppInfo();
		}
		return appInfo;
	}
	
    /**
	 * All activities that extend BaseActivity have a getSettingsInfo() method to get the 
	 * user's settings for the current app/client/event combo.
	 * @return the loaded settingsInfo object
	 */
	protected final SettingsInfo getSettingsInfo() {
		if (settingsInfo == null) {
			settingsInfo = EventScribeApplication.getSettingsInfo();
		}
		return settingsInfo;
	}
    
	/**
	 * Gets the conference for the current event. Creates it if it hasn't been loaded yet.
	 * @return The Conference interface for the current client/event/user combo.
	 */
	protected final Conference getConference() {
		if (conference == null) {
			if (accountDetails == null) {
				accountDetails = EventScribeApplication.getAccountDetails();
			}
			if (configInfo == null) {
				configInfo = EventScribeApplication.getConfigInfo();
			}
			conference = new Conference(accountDetails, configInfo, getAppInfo(), getSettingsInfo());
		}
		return conference;
	}
	
	/**
	 * Rips through the layout and cleanly destroys any views
	 * @param v to recycle
	 */
	private void recycleViews(View v) {
		if(v != null) {
			try {
				ViewGroup vg = (ViewGroup)v;
				int vCount = vg.getChildCount();
				for(int i=0; i < vCount; i++){
					try {
						recycleViews( vg.getChildAt(i) );
					} catch (Exception e) {
						
					}
				}
			} catch (Exception e) {
			
			}
			
			try {
				if( DeviceUtils.hasJellyBean()){
					v.setBackground(null);
				}
				v.setBackgroundDrawable(null);
				
			} catch (Exception e) {
				
			}
			
			try {
				NetworkUtils.releaseImage((ImageView)v);
			} catch (Exception e) {
					
			}
		}
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			PhotoBannerSaver.savePhotoWithBanner(this, requestCode, this.getConference());
		}
	}
	
	public void scanQR(View V)
    {
    	Navigator.openQrScanner(this);
    }
}
