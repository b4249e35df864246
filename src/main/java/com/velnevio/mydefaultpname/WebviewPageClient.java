package com.velnevio.mydefaultpname;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.UrlUtils;

final class WebviewPageClient extends WebViewClient {
	final WebviewActivity activity;

	WebviewPageClient(WebviewActivity activity) {
		this.activity = activity;
	}
	
    /*
     * When a page has finished loading, show the web view and hide the loading indicator.
     */
	@Override
    public final void onPageFinished(WebView view, String url) {
        view.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /*
     * URLs that pass the check are also handed to the navigator; the web view
     * still loads the page itself.
     */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean override = false;

        if (UrlUtils.isUrl(url)) {
			Navigator.openUrl(activity, url);
        }

        return override;
	}

}
