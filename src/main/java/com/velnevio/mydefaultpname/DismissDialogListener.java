/*
 * Closes the dialog whichever button was pressed, since onClick ignores the button index and only
 * calls dismiss on the dialog it is given.
 */
package com.velnevio.mydefaultpname;

import android.content.DialogInterface;

/** Dialog listener that only dismisses the dialog. */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    DismissDialogListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
