package com.velnevio.mydefaultpname.network;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityUtils {

	/**
	 * Checks whether the Wi-Fi network is connected.
	 *
	 * @param context the context
	 * @return true if Wi-Fi is connected
	 */
	public static boolean isConnected2(Context context) {
		boolean isConnected = false;
		
		ConnectivityManager cm =
		        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 

		isConnected = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
		
		return isConnected;
	}
	
}
