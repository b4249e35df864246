/*
 * Listener for the itinerary planner item. A click calls Navigator.openAppUsers with false, the
 * same call PeopleListClickListener makes.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class ItineraryPlannerClickListener implements View.OnClickListener {

    final ItineraryPlannerMenuItem menuItem;

    ItineraryPlannerClickListener(ItineraryPlannerMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openAppUsers(v.getContext(), false);
    }

}
