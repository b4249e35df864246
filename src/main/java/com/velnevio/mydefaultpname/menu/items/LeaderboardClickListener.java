/*
 * Leaderboard listener. When the item has an actionListener, the click goes to it as
 * onUrlSelected("74"); otherwise it navigates directly with Navigator.openLeaderboard.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class LeaderboardClickListener implements View.OnClickListener {

    final LeaderboardMenuItem menuItem;

    LeaderboardClickListener(LeaderboardMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        if (menuItem.actionListener != null) {
            menuItem.actionListener.onUrlSelected("74");
        } else {
            Navigator.openLeaderboard(v.getContext());
        }
    }

}
