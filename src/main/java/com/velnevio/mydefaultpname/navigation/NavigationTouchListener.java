/*
 * Calls the fragment's getBaseAdapter on every touch and ignores the result. It returns true, so
 * the event is consumed and the view's own touch handling never runs.
 */
package com.velnevio.mydefaultpname.navigation;

import android.view.MotionEvent;
import android.view.View;

final class NavigationTouchListener implements View.OnTouchListener {
   
   final NavigationFragment fragment;
   
   
   NavigationTouchListener(final NavigationFragment fragment) {
      this.fragment = fragment;
   }
   
   
   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      fragment.getBaseAdapter();
      return true;
   }
   
   
}
