package com.velnevio.mydefaultpname.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * Network checks, plus the image release used when screens are recycled and the poster share link.
 */
public final class NetworkUtils {

	private NetworkUtils() {
		//prevent instantiation
	}

	/**
	 * @return whether a network connection is up
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * @return whether the device hides passwords as they are typed (the system "show passwords" setting is off)
	 */
	public static boolean isPasswordMaskingEnabled() {
		return Settings.System.getInt(EventScribeApplication.getInstance().getContentResolver(),
				Settings.System.TEXT_SHOW_PASSWORD, 1) == 0;
	}

	/**
	 * Drops the view's image so that its bitmap can be freed.
	 */
	public static void releaseImage(ImageView imageView) {
		imageView.setImageDrawable(null);
	}

	/**
	 * Builds the link to a shared poster: the fields joined with "|" and Base64 encoded, as in the presentation share link.
	 */
	public static String buildShareUrl(String accountId, String accountEventId, String accountClientId,
			String field4, String field5, String field6, String posterId) {
		String token = TextUtils.join("|", new String[] {accountEventId, posterId, accountId, accountClientId, field4, field5, field6});
		return "http://www.poster-app.example/app/posters/posterShare.asp?sfp="
				+ Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
	}
}
