/*
 * Closes the drawing activity's popups when a cancel control is clicked, by calling its dismiss
 * method with a null view.
 */
package com.velnevio.mydefaultpname;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

     private final DrawSlideActivity activity;

     CancelClickListener(DrawSlideActivity activity) {
       this.activity = activity;
     }

     @Override
     public void onClick(View view) {
    	 activity.dismiss(null);
     }
}
