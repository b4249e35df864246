package com.velnevio.mydefaultpname;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.actionbar.menu.MenuHandler;
import com.velnevio.mydefaultpname.actionbar.menu.PlainMenu;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.banners.BannerImageLoader;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.container.ContainerInfo;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.holders.SecondaryIntHolder;
import com.velnevio.mydefaultpname.permission.PermissionCallback;
import com.velnevio.mydefaultpname.qrcodes.ScanPayload;
import com.velnevio.mydefaultpname.reporting.ReportingDao;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.velnevio.mydefaultpname.tiles.WidgetReportTracker;
import com.velnevio.mydefaultpname.timing.SaveTimeTask;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.PhotoBannerSaver;
import com.velnevio.mydefaultpname.utils.StringUtils;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * The superclass of other activities. Common objects, such as the image loader, are declared here,
 */
public abstract class BaseActivity extends FragmentActivity {
	
	/**
	 * Time when the activity became visible to the user
	 */
	protected long startTime;
	/**
     * Image loader for loading images from the web and caching them locally. 
     */
	public ImageLoader imageLoader = null;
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
	 * The action bar menu, set up by {@link #setupActionBar()}.
	 */
	protected MenuHandler actionBarMenu = null;
	/**
	 * Records the views and taps of the banners and tiles of this screen.
	 */
	private WidgetReportTracker tracker = null;
	private ReportingDao reportingDao = null;
	/**
	 * The callback of the runtime permission request in progress.
	 */
	private PermissionCallback permissionCallback = null;

	/**
	 * On startup, get a reference to our image loading and caching framework and expose it as a protected field.
	 */
	@Override
	public void onCreate(Bundle savedBundleState) {
		super.onCreate(savedBundleState);
		
		
		this.imageLoader = ImageLoaderFactory.getImageLoader(0);
		
		// initialize db object
	    database = DatabaseHelper.getInstance(this);
		
	}
	
	/**
	 * Once the subclass has set its content, sets up the action bar menu, the banner and the title.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		actionBarMenu = new PlainMenu(null);
		setupActionBar();
		if (StringUtils.hasText(getTitleText())) {
			setTitle(getTitleText());
		}
		setSubtitle(getSubtitle());
	}

	/**
	 * Sets up the action bar menu ({@link #actionBarMenu}) and the banner of the screen.
	 * By default the screen has a plain menu and no banner.
	 */
	protected void setupActionBar() {
	}

	/**
	 * @return the title of the screen; by default the title of the action bar menu.
	 */
	protected CharSequence getTitleText() {
		return actionBarMenu.getTitle();
	}

	/**
	 * @return the subtitle of the screen, none by default.
	 */
	protected CharSequence getSubtitle() {
		return null;
	}

	public void setSubtitle(CharSequence subtitle) {
		if (getActionBar() != null) {
			getActionBar().setSubtitle(subtitle);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(actionBarMenu.getMenuResourceId(), menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		actionBarMenu.prepareMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return actionBarMenu.handleItemSelected(this, item) || super.onOptionsItemSelected(item);
	}

	/**
	 * Set the start time to now when the activity is resumed
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// Set Start Time for RealTime Usage tracking
		startTime = SystemClock.elapsedRealtime();

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * A download of the event data is done (the value is its type). Screens that show that data override this.
	 */
	public void onEvent(SecondaryIntHolder event) {
	}

	/**
	 * A QR code was scanned. Screens that handle scanned codes override this.
	 */
	public void onEvent(ScanPayload event) {
	}
	
	@Override
	public void setContentView(int layout) {
		View v = LayoutInflater.from(this).inflate(layout, null);
		this.setContentView(v);
	}
	
	/**
	 * Sets the content inside the container that the navigation drawer is added to.
	 */
	@Override
	public void setContentView(View view) {
		super.setContentView(wrapInNavContainer(view));
		contentView = view;
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(wrapInNavContainer(view), params);
		contentView = view;
	}

	/**
	 * The screen's header banner (see {@link #setBanner}) stands above the content.
	 */
	private View wrapInNavContainer(View view) {
		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		ImageView banner = new ImageView(this);
		banner.setId(R.id.banner);
		banner.setAdjustViewBounds(true);
		screen.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		screen.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		FrameLayout navContainer = new FrameLayout(this);
		navContainer.setId(R.id.navContainerId);
		navContainer.addView(screen);
		return navContainer;
	}

	/**
	 * Sets the content from a layout and binds the subclass's views to it (ButterKnife).
	 */
	protected final void setContentLayout(int layoutResId) {
		setContentView(layoutResId);
		ButterKnife.bind(this);
	}

	/**
	 * Shows the banner in the screen's banner view.
	 */
	protected final void setBanner(BannerImageLoader banner) {
		banner.load((ImageView) findViewById(R.id.banner));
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
		// registered until destroyed: a screen under the QR scanner hears the scanned code
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
    	database.close();
    	if (reportingDao != null) {
    		reportingDao.close();
    	}
    	
    	recycleViews(this.contentView);
    	this.contentView = null;
    }
    
    
    /**
	 * The details about the current app/client/event combo.
	 * @return the loaded appInfo object
	 */
	public final AppInfo getAppInfo() {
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
	public final SettingsInfo getSettingsInfo() {
		if (settingsInfo == null) {
			settingsInfo = EventScribeApplication.getSettingsInfo();
		}
		return settingsInfo;
	}
    
	/**
	 * Gets the conference for the current event. Creates it if it hasn't been loaded yet.
	 * @return The Conference interface for the current client/event/user combo.
	 */
	public final Conference getConference() {
		if (conference == null) {
			conference = new Conference(getAccountDetails(), getConfigInfo(), getAppInfo(), getSettingsInfo());
		}
		return conference;
	}
	
	/**
	 * @return the details about the currently logged in user.
	 */
	public final AccountDetails getAccountDetails() {
		if (accountDetails == null) {
			accountDetails = EventScribeApplication.getAccountDetails();
		}
		return accountDetails;
	}

	/**
	 * @return the base-level settings (config) of the event.
	 */
	public final ConfigInfo getConfigInfo() {
		if (configInfo == null) {
			configInfo = EventScribeApplication.getConfigInfo();
		}
		return configInfo;
	}

	/**
	 * @return the container (the app that holds the events).
	 */
	public final ContainerInfo getContainer() {
		return EventScribeApplication.getContainerInfo();
	}

	/**
	 * @return the tracker of banner and tile views and taps for the current event.
	 */
	public final WidgetReportTracker getTracker() {
		if (tracker == null) {
			reportingDao = new ReportingDao(this);
			tracker = new WidgetReportTracker(reportingDao, getConference().getEventId());
		}
		return tracker;
	}

	/**
	 * @return the helper of the event database.
	 */
	public final DatabaseHelper getDatabaseHelper() {
		return database;
	}

	/**
	 * Shows a message to the user.
	 */
	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Tells the user that the event data could not be read.
	 */
	public void handleDatabaseError() {
		showMessage(getString(R.string.system_error));
	}

	/**
	 * Asks for the permissions; the callback hears whether they were granted.
	 */
	public void requestPermissions(String[] permissions, PermissionCallback callback) {
		boolean granted = true;
		for (String permission : permissions) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				granted = false;
			}
		}
		if (granted) {
			callback.onPermissionGranted();
		} else {
			permissionCallback = callback;
			requestPermissions(permissions, callback.getRequestCode());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (permissionCallback != null && permissionCallback.getRequestCode() == requestCode) {
			PermissionCallback callback = permissionCallback;
			permissionCallback = null;
			boolean granted = grantResults.length > 0;
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					granted = false;
				}
			}
			if (granted) {
				callback.onPermissionGranted();
			} else {
				callback.onPermissionDenied();
			}
		}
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
