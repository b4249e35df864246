package com.velnevio.mydefaultpname;

import android.content.DialogInterface;

/** Dialog listener that dismisses the dialog and opens the app rating. */
final class RateAppDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    RateAppDialogListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.rateApp(null);
    }
}
