/*
 * Click handler that opens the app user search screen through Navigator, with the favorites extra
 * set to false.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class OtherPeopleListClickListener implements View.OnClickListener {

    final OtherPeopleListMenuItem menuItem;

    OtherPeopleListClickListener(OtherPeopleListMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        // Navigator adds a new-task flag when this context is not an Activity.
        Navigator.openAppUsers(v.getContext(), false);
    }

}
