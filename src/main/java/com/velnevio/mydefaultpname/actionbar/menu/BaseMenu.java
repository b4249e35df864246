/*
 * Default MenuHandler that the concrete action bar menus extend. It stores the conference and
 * supplies the empty null_menu resource and non-persistent behaviour. It handles the shared item
 * ids: home, search, the navigation drawer, the camera and QR scanning. When the menu is prepared,
 * it hides the items that the conference configuration disables. Subclasses override the resource
 * id, title and item handling, and pass ids they don't know to handleItemSelected here.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.fragments.FragmentType;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.NavigationFragment;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.permission.CameraPermissionRequest;
import com.velnevio.mydefaultpname.permission.QrPermissionRequest;
import com.velnevio.mydefaultpname.utils.DeviceFeatures;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * Base action bar menu object.
 */
public class BaseMenu implements MenuHandler {

	/**
	 * The nav_menu and qr handlers below read this field directly, so they need a non-null
	 * conference. prepareMenu tolerates null.
	 */
	protected Conference conference = null;
	/**
	 * Starts empty and is replaced by setTitle. getTitle returns it unless a subclass overrides
	 * getTitle.
	 */
	protected String title = "";
	
	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	public BaseMenu(Conference conference) {
		this.conference = conference;
	}
	
	@Override
	public final void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String getTitle() {
		return title;
	}
	
	@Override
	public int getMenuResourceId() {
		return R.menu.null_menu;
	}
	
	@Override
	public boolean handleItemSelected(Context context, MenuItem item) {
		boolean handled = true;
		
		// handled stays true for search, nav_menu, camera and qr, and becomes false on the home
		// and default paths.
		switch (item.getItemId()) {
			// After opening home, the current activity is finished and control falls through to
			// default, so this case returns false.
			case R.id.home:	
				Navigator.openHome(context);
				((Activity) context).finish();
				// falls through
			default:
				handled = false;
				break;
			case R.id.universal_search:
				Navigator.openSearch(context);
				break;
			// Adds the navigation fragment into navContainerId and pushes it onto the back stack
			// under the same tag, so Back removes it again. The cast requires the context to be a
			// BaseActivity.
			case R.id.nav_menu:
				((BaseActivity) context).getSupportFragmentManager().beginTransaction()
					.add(R.id.navContainerId, NavigationFragment.newInstance(conference.getEventId()), FragmentType.NAVIGATION_FRAG.getName())
					.addToBackStack(FragmentType.NAVIGATION_FRAG.getName())
					.commit();
				
				break;
			// Like the qr case, this requires the context to be a BaseActivity.
			case R.id.camera:
				BaseActivity activity = (BaseActivity) context;
				new CameraPermissionRequest(activity).requestPermission();
				break;
			case R.id.qr:
				final BaseActivity act = (BaseActivity) context;
				// QR scanning waits until event info has been downloaded; before that, only a
				// toast is shown and no permission is requested.
				if (!conference.getAccount().isEventInfoDownloaded()) {
					Toast.makeText(act, "Event Information is still being downloaded.  Please be patient.", Toast.LENGTH_LONG).show();
				} else {
					new QrPermissionRequest(act).requestPermission();
				}
				break;
		}
		
		return handled;
	}
	
	@Override
	public boolean isPersistent() {
		return false;
	}
	
	/**
	 * QR is hidden unless the scanner setting is yes and the device has a camera. Share and camera
	 * are hidden when the configuration suppresses them. Nothing is hidden when there is no
	 * conference or config.
	 */
	@Override
	public void prepareMenu(Menu menu) {
		// Hide menu items based on the conference configuration.
		if (conference != null && conference.getConfig() != null) {
			if (!StringUtils.isYes(conference.getConfig().getPosterQRscanner()) || !DeviceFeatures.hasCamera()) {
				hideMenuItem(menu.findItem(R.id.qr));
			}

			if (conference.getConfig().supressSharing()) {
				hideMenuItem(menu.findItem(R.id.share));
			}

			if (conference.getConfig().suppressCamera()) {
				hideMenuItem(menu.findItem(R.id.camera));
			}
		}
	}
	
	/**
	 * If the menu item isn't null, hide it.
	 * @param menuItem The menuItem to hide.
	 */
	protected static void hideMenuItem(MenuItem menuItem) {
		// findItem returns null when the inflated menu lacks that id, so menus without an item are
		// skipped.
		if (menuItem != null) {
			menuItem.setVisible(false);
		}
	}

}
