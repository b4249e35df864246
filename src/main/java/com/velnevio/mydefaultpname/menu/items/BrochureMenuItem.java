/*
 * Supplies the brochure entry's title, icon and click listener to the MenuItem2 base, and derives
 * its enabled state from the inherited booth's file value.
 */
package com.velnevio.mydefaultpname.menu.items;

import static com.velnevio.mydefaultpname.utils.StringUtils.hasText;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

/**
 * Opens the brochure url. If no brochure is available,
 * a native alert dialog is displayed.
 *
 */
public final class BrochureMenuItem extends MenuItem2 {

    @Override
    public int getIconResId() {
        return R.drawable.menu2iconbrochure;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new BrochureClickListener(this);
    }

    @Override
    protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.brochure);
    }

    @Override
    protected boolean isEnabled() {
        // Returns true only when hasText rejects the booth file value, so any text in that field
        // makes this false.
        return !hasText(booth.getBoothFile());
    }
}
