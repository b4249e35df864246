/*
 * Opens the LinkedIn URL held by the LinkedInMenuItem. When that URL has no text, it instead shows
 * a toast saying LinkedIn is unavailable for this person.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;

final class LinkedInClickListener implements View.OnClickListener {

    final LinkedInMenuItem menuItem;

    LinkedInClickListener(LinkedInMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        // Only a URL that StringUtils.hasText accepts reaches Navigator.openUrl; any other value
        // leads to the toast.
        if (StringUtils.hasText(menuItem.linkedInUrl)) {
            Navigator.openUrl(v.getContext(), menuItem.linkedInUrl);
        } else {
            ToastUtils.showToast(v.getContext(), v.getContext().getString(R.string.linked_in_unavailable_for_person));
        }
    }

}
