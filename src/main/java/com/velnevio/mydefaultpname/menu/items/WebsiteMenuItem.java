/*
 * Website menu item with a fixed title and icon, a WebsiteClickListener for clicks, and an enabled
 * flag computed from whichever of person, speaker or booth is set.
 */
package com.velnevio.mydefaultpname.menu.items;

import static com.velnevio.mydefaultpname.utils.StringUtils.hasText;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

/**
 * Opens the website set for the booth, the person or the link.
 *
 */
public final class WebsiteMenuItem extends MenuItem2 {

    @Override
    public int getIconResId() {
        return R.drawable.menu2iconwebsite;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new WebsiteClickListener(this);
    }

    @Override
    protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.website);
    }

    @Override
    public boolean isEnabled() {
        // Checks person, then speaker, then booth; link is not consulted, so an item with only a
        // link, or with none of them, reports false.
        boolean isEnabled = false;
        if (person != null) {
            // check person website first
            isEnabled = !hasText(person.getSocialWebsite());
        } else if (speaker != null) {
            isEnabled = true;
        } else if (booth != null) {
            isEnabled = !hasText(booth.getCompanyWebsite());

        }

        return isEnabled;
    }
}
