/*
 * Runnable that, when run, shows a toast with the poster_unavailable string from the given
 * context.
 */
package com.velnevio.mydefaultpname.navigation;

import android.content.Context;
import android.widget.Toast;

import com.velnevio.apic2016.R;

final class PosterUnavailableToast implements Runnable {
   
   final Context context;
   
   
   PosterUnavailableToast(final Context context) {
      this.context = context;
   }
   
   
   @Override
   public final void run() {
      // The duration 1 equals Toast.LENGTH_LONG.
      Toast.makeText(context, context.getString(R.string.poster_unavailable), 1).show();
   }
   
   
}
