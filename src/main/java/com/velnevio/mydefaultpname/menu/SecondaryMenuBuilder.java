/*
 * Parses the menu JSON with MenuJsonParser and hides the menu when the text is blank, malformed or
 * has no button list. Otherwise it loads the bar image from imageUrl joined to barImage with a
 * slash, sets the bar color from the RGBA string, and refills iconHolder. One MenuItemBuilder is
 * reused for every button, and the current button is set on it before each
 * MenuViewFactory.createView call keyed by the button's action.
 */
package com.velnevio.mydefaultpname.menu;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;
import com.google.gson.JsonSyntaxException;

/**
 * Fills a Secondary Menu (bar image, bar color and one icon per button)
 * from its JSON configuration.
 */
public final class SecondaryMenuBuilder {

	private ImageLoader imageLoader = null;

	public SecondaryMenuBuilder(Activity activity, ImageLoader imageLoader, Conference conference) {
		this.imageLoader = imageLoader;
	}

	/**
	 * Shows the menu described by the JSON, or hides it when there is none.
	 */
	public void showSecondaryMenu(String menuJson, ImageView barImage, RelativeLayout menu,
			LinearLayout iconHolder, MenuItemBuilder builder) {
		SecondaryMenuJson json = null;
		if (StringUtils.hasText(menuJson)) {
			try {
				// A JsonSyntaxException leaves json null, so malformed text hides the menu exactly
				// like a missing one.
				json = MenuJsonParser.parseMenu(menuJson);
			} catch (JsonSyntaxException ignore) {
			}
		}
		if (json == null || json.getHsMenuBtns() == null) {
			menu.setVisibility(View.GONE);
			return;
		}

		menu.setVisibility(View.VISIBLE);
		if (StringUtils.hasText(json.getBarImage())) {
			// An imageUrl of "a" and a barImage of "b.png" load "a/b.png".
			imageLoader.displayImage(barImage, json.getImageUrl() + "/" + json.getBarImage());
		}
		if (StringUtils.hasText(json.getBarColorRGBA())) {
			barImage.setBackgroundColor(RgbaParser.parseRgbaOrDefault(json.getBarColorRGBA()));
		}

		// Old icons are removed first, so calling this again does not stack a second set.
		iconHolder.removeAllViews();
		builder.secondaryMenuJson = json;
		// The builder is shared, and each createView call sees only the button set just before it,
		// in list order.
		for (SecondaryMenuButton button : json.getHsMenuBtns()) {
			builder.setSecondaryMenuButton(button);
			iconHolder.addView(MenuViewFactory.createView(String.valueOf(button.getAction()), builder));
		}
	}
}
