/*
 * Opens facebookUrl, which MenuItem2.getView copies from the builder's keyText, when it has text;
 * otherwise it shows a toast.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;

final class FacebookClickListener implements View.OnClickListener {

    final FacebookItem menuItem;

    FacebookClickListener(FacebookItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        if (StringUtils.hasText(menuItem.facebookUrl)) {
            Navigator.openUrl(v.getContext(), menuItem.facebookUrl);
        } else {
            ToastUtils.showToast(v.getContext(), "No Facebook page available");
        }
    }

}
