package com.velnevio.mydefaultpname.utils.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;

import java.lang.reflect.Method;

public final class WebViewUtils {

	
	/**
	 * Loads a given HTML string and sets the font size on a web view. This will also set the background of the view to
	 * be clear
	 * 
	 * @param view
	 *            the webview to set the html on
	 * @param html
	 *            the html to load
	 * @param fontSize
	 *            the font size to set
	 */
	public static void loadHtmlWithFontSize(final WebView view, final String html, final int fontSize) {

		view.getSettings().setDefaultFixedFontSize(fontSize);
		view.getSettings().setDefaultFontSize(fontSize);

		if (html != null) {
			final String htmlContent = "<body style=\"background-color:transparent;margin:0;padding:0;line-height:150%\"><div style=\"color:white;\">"+html+"</div></body>";
			view.loadDataWithBaseURL(null, htmlContent, null, "utf-8", null);
			if (Build.VERSION.SDK_INT >= 11/*Build.VERSION_CODES.HONEYCOMB*/) {
				try {
					final Method setLayerType = View.class.getMethod("setLayerType", int.class, Paint.class);
					setLayerType.invoke(view, 1/*View.LAYER_TYPE_SOFTWARE*/, new Paint());
				} catch (final Exception e) {}
			}
		}

		view.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * @return The font size for the default device (useful when using {@link #loadHtmlWithFontSize(WebView, String, int)}
	 */
	public static int getFontSizeForDevice() {
		if (EventScribeApplication.getInstance().getResources().getBoolean(R.bool.islarge)) {
			return 24;
		} else if (EventScribeApplication.getInstance().getResources().getBoolean(R.bool.isxl)) {
			return 28;
		} else {
			return 14;
		}
	}
	
}
