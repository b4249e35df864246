/*
 * Twitter menu entry with the tweet title and the Twitter icon; it reports itself locked whenever
 * the inherited twitterHandle lacks text, which is the same test its click listener uses to choose
 * the toast.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class TwitterMenuItem extends MenuItem2 {

	@Override
	public int getIconResId() {
		return R.drawable.menu2icontwitter;
	}

	@Override
	public View.OnClickListener createClickListener() {
		return new TwitterClickListener(this);
	}

	@Override
	protected CharSequence getTitle(Context context) {
		return context.getResources().getString(R.string.tweet);
	}

	@Override
	public boolean isLocked() {
		return !StringUtils.hasText(twitterHandle);
	}
}
