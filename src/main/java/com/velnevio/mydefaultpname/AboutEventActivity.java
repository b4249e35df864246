/*
 * Shows the HTML passed in the intent extra in this screen's web view, with the font size
 * WebViewUtils picks for the device.
 */
package com.velnevio.mydefaultpname;

import android.os.Bundle;
import android.webkit.WebView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.ui.WebViewUtils;

/**
 * Shows an HTML "More Info" page of the event (extra "about_event_html").
 */
public class AboutEventActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.webviewer);

		WebView webview = (WebView) findViewById(R.id.social_webview);
		WebViewUtils.loadHtmlWithFontSize(webview, getIntent().getStringExtra("about_event_html"),
				WebViewUtils.getFontSizeForDevice());
	}
}
