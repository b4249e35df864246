/*
 * Messages menu entry. It extends AbstractMenuItem rather than MenuItem2, and it supplies a title,
 * an icon and a MessagesClickListener.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class MessagesMenuItem extends AbstractMenuItem {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.messages);
    }

    @Override public int getIconResId() {
        return R.drawable.menu2iconmessages;
    }

    @Override public View.OnClickListener createClickListener() {
        return new MessagesClickListener(this);
    }

    /**
     * The item is locked only when an actionListener is present and StringUtils.isYes rejects the
     * account share flag. Without an actionListener it is never locked.
     */
    @Override public boolean isLocked() {
        return actionListener != null && !StringUtils.isYes(accountDetails.getAccountShareFlag());
    }

}
