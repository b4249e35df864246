/*
 * Dialog button handler for the brochure alert; any press closes the dialog and has no other
 * effect.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final BrochureClickListener brochureListener;

    DismissDialogListener2(BrochureClickListener listener) {
        brochureListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int witch) {
        dialog.dismiss();
    }
}
