/*
 * Shows msg as a long-duration toast, creating a new Toast on each call.
 */
package com.velnevio.mydefaultpname.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Simple class for showing toasts.
 *
 */
public final class ToastUtils {

    public static void showToast(Context context, String msg) {
	Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
