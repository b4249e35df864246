/*
 * Turns a tile's numeric action id into navigation from the calling activity; ids without a case
 * are ignored, so a new tile action needs a case here.
 */
package com.velnevio.mydefaultpname.container;

import android.app.Activity;
import android.content.Intent;

import com.velnevio.mydefaultpname.ContainerSearchActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.tiles.ActivityAction;

public final class ContainerTileActionHandler implements ActivityAction {

		@Override
		public final void perform(Activity sourceActivity, int actionId) {

			switch (actionId) {
			case 15: // settings
				Navigator.openSettings(sourceActivity, 1);
				break;
			case 20: // app store
				// Passing the running package name opens this app's own store page.
				Navigator.openAppStore(sourceActivity, sourceActivity.getPackageName());
				break;
			case 43: // container search
				sourceActivity.startActivity(new Intent(sourceActivity, ContainerSearchActivity.class));
				break;
			default:
				break;
			}
		}

}
