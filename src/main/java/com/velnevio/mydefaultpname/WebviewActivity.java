/*
 * Loads the address from the "webviewUrl" intent extra into a JavaScript-enabled WebView and
 * chooses the action bar menu by the configured home screen version.
 */
package com.velnevio.mydefaultpname;

import android.os.Bundle;
import android.webkit.WebView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.WebViewMenu;
import com.velnevio.mydefaultpname.actionbar.menu.WebViewMenuV2;

public class WebviewActivity extends BaseActivity {

	protected String url;
	@Override
	public void onCreate(Bundle savedState){
		// Read before super.onCreate, so url is already set before the base class's onCreate runs.
		url = getIntent().getStringExtra("webviewUrl");
		super.onCreate(savedState);
		setContentView(R.layout.webviewer);
		
		WebView webview = (WebView)findViewById(R.id.social_webview);
		webview.getSettings().setJavaScriptEnabled(true);
		
		webview.loadUrl(url);
		webview.setWebViewClient(new WebviewPageClient(this));
	}
	
	@Override
	protected void setupActionBar() {
		// Version 2 and above get WebViewMenuV2; both menus receive the url.
		if(getConfigInfo().getHomeScreenVersion() >= 2 ){
			actionBarMenu = new WebViewMenuV2(getConference(), url);
		}else {
			actionBarMenu = new WebViewMenu(getConference(), url);
		}
	}	
}
