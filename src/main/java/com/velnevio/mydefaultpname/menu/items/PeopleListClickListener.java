/*
 * Listener for the people list item. A click calls Navigator.openAppUsers with false, the same
 * call ItineraryPlannerClickListener makes.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class PeopleListClickListener implements View.OnClickListener {

    final PeopleListMenuItem menuItem;

    PeopleListClickListener(PeopleListMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openAppUsers(v.getContext(), false);
    }

}
