/*
 * Click handler that opens the co-exhibitor screen for the item's booth when it has co-exhibitors,
 * and otherwise shows the no co-exhibitors toast.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.booths.CoExhibitorActivity;
import com.velnevio.mydefaultpname.utils.ToastUtils;

/**
 * Opens the co-exhibitors of the booth, or shows a toast when there are none.
 *
 */
final class CoExhibitorClickListener implements View.OnClickListener {

    final CoExhibitorMenuItem coExhibitorItem;

    CoExhibitorClickListener(CoExhibitorMenuItem item) {
        coExhibitorItem = item;
    }

    @Override
    public void onClick(View view) {
        // The booth is checked on each click, so co-exhibitors added after the menu was built are
        // still found.
        if (coExhibitorItem.booth.hasCoExhibitors()) {
            CoExhibitorActivity.start(view.getContext(), coExhibitorItem.booth);
        }
        else {
            ToastUtils.showToast(view.getContext(),
                    view.getContext().getResources().getString(R.string.no_co_exhibitors));
        }
    }
}
