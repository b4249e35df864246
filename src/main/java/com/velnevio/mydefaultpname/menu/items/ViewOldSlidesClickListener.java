/*
 * Opens the presentation's slides through Navigator.openSlides, passing false as the last
 * argument. Before that, it runs the same AppUtils.meetsAccessLevel test the handout listener
 * uses. If the account falls short, it shows a long slide-access toast instead.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.AppUtils;

final class ViewOldSlidesClickListener implements View.OnClickListener {

    final ViewOldSlidesMenuItem menuItem;

    ViewOldSlidesClickListener(ViewOldSlidesMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        // Account and config both come from the item's appData, so the check uses whatever that
        // shared object holds at click time.
        if (!AppUtils.meetsAccessLevel(menuItem.appData.getAccount(), menuItem.appData.getConfig())) {
            Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.slide_access_level), Toast.LENGTH_LONG).show();
        } else {
            Navigator.openSlides(v.getContext(), menuItem.presentation, menuItem.appData, false);
        }
    }

}
