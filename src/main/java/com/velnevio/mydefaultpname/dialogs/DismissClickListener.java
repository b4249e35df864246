/*
 * Click listener that dismisses the IosDialogFragment it was constructed with; the dialog's OK
 * label uses it.
 */
package com.velnevio.mydefaultpname.dialogs;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final IosDialogFragment fragment;

    DismissClickListener(final IosDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.dismiss();
    }
}
