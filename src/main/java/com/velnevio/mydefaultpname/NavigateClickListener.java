/*
 * Click listener that opens the URL held in the fourth entry of args, trimmed of surrounding
 * whitespace.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class NavigateClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final String[] args;

    NavigateClickListener(HomeActivity homeActivity, String[] args) {
        this.activity = homeActivity;
        this.args = args;
    }

    public final void onClick(View v) {
        // With fewer than four entries the click does nothing; for example, an array of three
        // entries never reaches args[3].
        if (this.args.length >= 4) {
            Navigator.openUrl(this.activity, this.args[3].trim());
        }
    }
}
