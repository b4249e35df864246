package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.bitly.Shareable;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.booths.speakers.BoothSpeakerData;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.menu.BookmarkToggle;
import com.velnevio.mydefaultpname.menu.MenuActionCallback;
import com.velnevio.mydefaultpname.menu.Refreshable;
import com.velnevio.mydefaultpname.menu.SecondaryMenuButton;
import com.velnevio.mydefaultpname.menu.SecondaryMenuJson;
import com.velnevio.mydefaultpname.menu.UrlCallback;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.speakers.PosterSpeakerItem;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presenters.Presenter;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;

/**
 * Base of one entry of a secondary menu: a footer icon, or an icon with a label
 * when the menu comes from a secondary menu JSON. The context objects are copied
 * from the {@link MenuItemBuilder} when the view is built.
 */
public abstract class MenuItem2 {

	Conference appData = null;
	AccountDetails accountDetails = null;
	Shareable shareable = null;
	Presentation presentation = null;
	BoothData booth = null;
	PosterData poster = null;
	ScheduleData schedule = null;
	Presenter person = null;
	PosterSpeakerItem speaker = null;
	BoothSpeakerData contact = null;
	SecondaryMenuButton link = null;
	String facebookUrl = null;
	String twitterHandle = null;
	String linkedInUrl = null;
	BookmarkToggle bookmarkManager = null;
	MenuActionCallback visitedTracker = null;
	Refreshable refreshable = null;
	UrlCallback actionListener = null;

	/** Tint of the JSON menu icons, 0 for none. */
	private int iconTint = 0;

	protected abstract CharSequence getTitle(Context context);

	public abstract int getIconResId();

	public abstract View.OnClickListener createClickListener();

	/**
	 * @return true to show the item locked (e.g. the access level is not met).
	 */
	protected boolean isLocked() {
		return false;
	}

	/**
	 * @return true when the item has nothing to open (no brochure, website...); it is then shown dimmed.
	 */
	protected boolean isEnabled() {
		return false;
	}

	/**
	 * @return true when the item is in its "on" state (bookmarked, visited); it is then tinted with {@link #getTint()}.
	 */
	protected boolean isSelected() {
		return false;
	}

	protected int getTint() {
		return iconTint;
	}

	/**
	 * Builds the view of this item from the builder's context objects.
	 */
	public View getView(MenuItemBuilder builder) {
		appData = builder.conference;
		accountDetails = builder.account;
		if (accountDetails == null && appData != null) {
			// the logged in user of the conference
			accountDetails = appData.getAccount();
		}
		shareable = builder.shareable;
		presentation = builder.presentation;
		booth = builder.booth;
		poster = builder.poster;
		schedule = builder.schedule;
		person = builder.presenter;
		speaker = builder.speakerPosterData;
		contact = builder.boothSpeaker;
		link = builder.secondaryMenuButton;
		facebookUrl = builder.keyText;
		twitterHandle = builder.valueText;
		linkedInUrl = builder.hintText;
		bookmarkManager = builder.menuHandler;
		visitedTracker = builder.menuListener;
		refreshable = builder.menuDelegate;
		actionListener = builder.menuHost;

		Context context = builder.activity;
		View view;
		if (link == null) {
			// footer icon, given its title by withTitle
			ImageView icon = new ImageView(context);
			icon.setImageResource(getIconResId());
			view = icon;
		} else {
			// JSON secondary menu: image and label
			SecondaryMenuJson json = builder.secondaryMenuJson;
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);
			layout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

			ImageView icon = new ImageView(context);
			if (StringUtils.hasText(link.getImageName())) {
				ImageLoaderFactory.getImageLoader(0).displayImage(icon, json.getImageUrl() + "/" + link.getImageName());
			} else {
				icon.setImageResource(getIconResId());
			}
			if (StringUtils.hasText(json.getBtnImageTintColorRGBA())) {
				iconTint = RgbaParser.parseRgbaOrDefault(json.getBtnImageTintColorRGBA());
			}
			applyTint(icon);
			layout.addView(icon);

			TextView label = new TextView(context);
			String heading = link.getHeading();
			if (!context.getResources().getBoolean(R.bool.islarge) && StringUtils.hasText(link.getPhoneHeading())) {
				heading = link.getPhoneHeading();
			}
			label.setText(StringUtils.hasText(heading) ? heading : getTitle(context));
			label.setGravity(Gravity.CENTER_HORIZONTAL);
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.nav_icon_text));
			if (StringUtils.hasText(json.getBtnTextColorRGBA())) {
				label.setTextColor(RgbaParser.parseRgbaOrDefault(json.getBtnTextColorRGBA()));
			}
			layout.addView(label);
			view = layout;
		}

		view.setContentDescription(getTitle(context));
		view.setSelected(isSelected());
		if (isLocked() || isEnabled()) {
			view.setAlpha(0.4f);
		}
		View.OnClickListener listener = createClickListener();
		if (link == null) {
			return withTitle(context, (ImageView) view, listener);
		}
		view.setOnClickListener(listener);
		return view;
	}

	/**
	 * Puts the footer icon over its title, so that a word tells what it does. A tap on the item hands the icon
	 * to the item's listener, as the toggles swap its image, and the title then follows the item's state.
	 */
	private View withTitle(final Context context, final ImageView icon, final View.OnClickListener listener) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1f));
		float dp = context.getResources().getDisplayMetrics().density;
		layout.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
		icon.setLayoutParams(new LinearLayout.LayoutParams((int) (32 * dp), (int) (32 * dp)));
		layout.addView(icon);

		final TextView title = new TextView(context);
		title.setText(getTitle(context));
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		title.setSingleLine(true);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.nav_icon_text));
		title.setAlpha(icon.getAlpha());
		layout.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		View.OnClickListener tap = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(icon);
				title.setText(getTitle(context));
				icon.setContentDescription(title.getText());
			}
		};
		icon.setOnClickListener(tap);
		layout.setOnClickListener(tap);
		return layout;
	}

	/**
	 * Tints the icon with the item's tint when it is selected, otherwise with the menu's icon tint.
	 */
	void applyTint(ImageView icon) {
		int tint = isSelected() ? getTint() : iconTint;
		if (tint != 0) {
			icon.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
		} else {
			icon.clearColorFilter();
		}
	}
}
