package com.velnevio.mydefaultpname.filters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;

import java.util.Map;

/**
 * Builds the bar of filter buttons shown with a search list: one radio button per option,
 * the option's key as the button's tag (read back by the listener) and its value as the label.
 * The first option starts checked.
 */
public final class FilterBarBuilder {

	private final Activity activity;
	private int homeScreenVersion;
	private String navFgColor = null;
	private String navBgColor = null;
	private RadioGroup.OnCheckedChangeListener listener = null;
	private View holder = null;
	private ViewGroup filterHolder = null;
	private Map<String, String> options = null;
	private RadioGroup bar = null;

	public FilterBarBuilder(Activity activity) {
		this.activity = activity;
	}

	public FilterBarBuilder setHomeScreenVersion(int homeScreenVersion) {
		this.homeScreenVersion = homeScreenVersion;
		return this;
	}

	public FilterBarBuilder setNavFgColor(String navFgColor) {
		this.navFgColor = navFgColor;
		return this;
	}

	public FilterBarBuilder setNavBgColor(String navBgColor) {
		this.navBgColor = navBgColor;
		return this;
	}

	public FilterBarBuilder setListener(RadioGroup.OnCheckedChangeListener listener) {
		this.listener = listener;
		return this;
	}

	/** The screen's root view. */
	public FilterBarBuilder setHolder(View holder) {
		this.holder = holder;
		return this;
	}

	/** The view group the bar is added to. */
	public FilterBarBuilder setFilterHolder(ViewGroup filterHolder) {
		this.filterHolder = filterHolder;
		return this;
	}

	/** The options in display order: tag to label. */
	public FilterBarBuilder setOptions(Map<String, String> options) {
		this.options = options;
		return this;
	}

	/**
	 * Creates the buttons; the tile home screens (version 2 and up) colour them
	 * with the navigation colours.
	 */
	public FilterBarBuilder build() {
		bar = new RadioGroup(activity);
		bar.setOrientation(RadioGroup.HORIZONTAL);
		boolean navColors = homeScreenVersion >= 2;
		if (navColors && StringUtils.hasText(navBgColor)) {
			BackgroundUtils.setBackground(bar, new ColorDrawable(Color.parseColor(navBgColor)));
		}
		for (Map.Entry<String, String> option : options.entrySet()) {
			RadioButton button = new RadioButton(activity);
			button.setId(View.generateViewId());
			button.setTag(option.getKey());
			button.setText(option.getValue());
			button.setGravity(Gravity.CENTER_VERTICAL);
			if (navColors && StringUtils.hasText(navFgColor)) {
				button.setTextColor(Color.parseColor(navFgColor));
			}
			bar.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		if (bar.getChildCount() > 0) {
			bar.check(bar.getChildAt(0).getId());
		}
		bar.setOnCheckedChangeListener(listener);
		return this;
	}

	/**
	 * Adds the bar to the filter holder.
	 */
	public void show() {
		filterHolder.addView(bar, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
