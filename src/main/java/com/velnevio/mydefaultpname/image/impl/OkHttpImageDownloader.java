/*
 * Opens image download connections through OkHttp instead of the platform HTTP stack.
 */
package com.velnevio.mydefaultpname.image.impl;

import android.content.Context;
import android.net.Uri;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class OkHttpImageDownloader extends com.nostra13.universalimageloader.core.download.BaseImageDownloader {

	public OkHttpImageDownloader(Context context) {
		super(context);
	}

	@Override
	protected final HttpURLConnection createConnection(String url, Object extra) throws IOException {
		// Characters other than letters, digits and this set are percent-encoded, so a space
		// becomes %20; keeping '%' leaves existing escapes intact, and keeping ':' and '/' keeps
		// the scheme and path.
		String encodedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
		OkHttpClient client = new OkHttpClient();
		OkUrlFactory factory = new OkUrlFactory(client);
		URL providedURL = new URL(encodedUrl);
		HttpURLConnection connection = factory.open(providedURL);

		return connection;
	}
}
