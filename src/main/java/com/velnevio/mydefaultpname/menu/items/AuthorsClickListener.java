/*
 * Click handler that opens the presenter for the item's schedule, or for its poster when there is
 * no schedule.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class AuthorsClickListener implements View.OnClickListener {

    final AuthorsMenuItem authorsItem;

    AuthorsClickListener(AuthorsMenuItem item) {
        authorsItem = item;
    }

    @Override
    public void onClick(View view) {
        // A non-null schedule wins; the else branch reads poster without a check, so an item
        // reaching it must have a poster set.
        if (authorsItem.schedule != null) {
            Navigator.openPresenter(view.getContext(), authorsItem.schedule.getSchedulePresenterID());
        }
        else {
            Navigator.openPosterPresenter(view.getContext(), authorsItem.poster.getHarvPresenterID());
        }
    }
}
