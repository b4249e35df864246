/*
 * Invalidates a web view on every message. scheduleRedraws queues a burst of delayed messages, and
 * detach drops the view so that pending messages do nothing.
 */
package com.velnevio.mydefaultpname.booths.ui;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

final class WebViewRedrawHandler extends Handler {
	
	private WebView webView = null;
	
	WebViewRedrawHandler(WebView webView) {
		this.webView = webView;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if(webView != null) {
			webView.invalidate();
		}
	}
	
	public final void detach() {
		webView = null;
	}
	
	public final void scheduleRedraws() {
		if(webView != null) {
			// invalidate repeatedly to force the webview to redraw
			for(int i = 0; i < 20; i++) {
				// Twenty messages go out at 0 to 1900 ms in 100 ms steps, then three more at 3, 4
				// and 5 seconds, 23 invalidations in all.
				sendEmptyMessageDelayed(0, (i * 100));
			}
			sendEmptyMessageDelayed(0, 3000L);
			sendEmptyMessageDelayed(0, 4000L);
			sendEmptyMessageDelayed(0, 5000L);
		}
	}
}
