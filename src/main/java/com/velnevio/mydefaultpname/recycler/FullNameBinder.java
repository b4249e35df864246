/*
 * Binds an AppUser item to a TextView by showing the first and last name joined by one space.
 */
package com.velnevio.mydefaultpname.recycler;

import android.view.View;
import android.widget.TextView;

import com.velnevio.mydefaultpname.appusers.AppUser;

public final class FullNameBinder implements ItemBinder {
  @Override
  public final void bind(Object object, View view) {
    // A null first or last name shows as the text null, because of string concatenation.
    AppUser current = (AppUser) object;
    ((TextView) view).setText(current.getFirstName() + " " + current.getLastName());
  }
}
