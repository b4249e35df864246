package com.velnevio.mydefaultpname.network;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Utility for checking the content behind a URL.
 *
 */
public final class UrlContentCheck {
	
	/**
	 * Url contains.
	 *
	 * @param url the url
	 * @param str the str
	 * @return true, if successful
	 */
	public static boolean urlContains(String url, String str) {
		boolean containsStr = false;
		String urlToCheck = url;
		try {
			OkHttpClient client = new OkHttpClient();

			Request builder = new Request.Builder().url(urlToCheck).build();
			
			Response response = client.newCall(builder).execute();
			String json = response.body().string();

			if (json.contains(str)) {
				containsStr = true;
			}	                        

	    } catch (Exception e) {
	        e.printStackTrace();
	    } 
		return containsStr;
	}
}
