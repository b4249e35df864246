/*
 * Picks an email address and hands it to ShareUtils.shareText as the only recipient, or shows a
 * toast when there is none.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.utils.ShareUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;

final class EmailClickListener implements View.OnClickListener {

    final EmailItem menuItem;

    EmailClickListener(EmailItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        String email = null;
        // A booth contact wins over a presenter; when both are set, the presenter's address is
        // never read.
        if (menuItem.contact != null) {
            email = menuItem.contact.getSEmail();
        } else if (menuItem.person != null) {
            email = menuItem.person.getEmail();
        }
        // hasText also rejects an empty address, so that case shows the toast instead of sharing.
        if (StringUtils.hasText(email)) {
            ShareUtils.shareText(v.getContext(), null, null, new String[]{email});
        } else {
            ToastUtils.showToast(v.getContext(), "No email address available");
        }
    }

}
