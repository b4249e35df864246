/*
 * On click, opens the URL in args[3] through Navigator with query parameters appended: the event
 * ID and the account's first name, last name, email and key, plus several parameters left empty.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class UserUrlClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final String[] args;

    UserUrlClickListener(HomeActivity homeActivity, String[] args) {
        this.activity = homeActivity;
        this.args = args;
    }

    public final void onClick(View v) {
        if (this.args.length >= 4) {
            Navigator.openUrl(this.activity, this.args[3].lastIndexOf(63) == -1
                    ? this.args[3].trim() + String.format("?MagnetUserEventID=%s&MagnetUserFirstName=%s&MagnetUserLastName=%s&MagnetUserEmail=%s&MagnetUserTelephoneWork=&MagnetUserKey=%s&MagnetUserPosition=&MagnetUserOrganization=&MagnetUserGroup=&SessionTaskToken=&PassportID=&PassportPresentationID=", new Object[]{this.activity.getAppInfo().getEventID(), this.activity.getAccountDetails().getAccountFirstName(), this.activity.getAccountDetails().getAccountLastName(), this.activity.getAccountDetails().getAccountEmail(), this.activity.getAccountDetails().getAccountKey()})
                    : this.args[3].trim() + (this.args[3].trim().endsWith("?") || this.args[3].trim().endsWith("&") ? "" : "&") + String.format("MagnetUserEventID=%s&MagnetUserFirstName=%s&MagnetUserLastName=%s&MagnetUserEmail=%s&MagnetUserTelephoneWork=&MagnetUserKey=%s&MagnetUserPosition=&MagnetUserOrganization=&MagnetUserGroup=&SessionTaskToken=&PassportID=&PassportPresentationID=", new Object[]{this.activity.getAppInfo().getEventID(), this.activity.getAccountDetails().getAccountFirstName(), this.activity.getAccountDetails().getAccountLastName(), this.activity.getAccountDetails().getAccountEmail(), this.activity.getAccountDetails().getAccountKey()}));
        }
    }
}
