/*
 * Click listener that closes the LoginError screen it was built for by finishing that activity.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class CloseErrorClickListener implements View.OnClickListener {
    final LoginError activity;

    CloseErrorClickListener(LoginError errorLoginError) {
        this.activity = errorLoginError;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
