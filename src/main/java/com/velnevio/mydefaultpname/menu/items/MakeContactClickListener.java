/*
 * Starts BoothSpeakerDisplayActivity with the item's booth under the extra key "booth", using the
 * tapped view's context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Intent;
import android.view.View;

import com.velnevio.mydefaultpname.booths.speakers.BoothSpeakerDisplayActivity;

final class MakeContactClickListener implements View.OnClickListener {

    final MakeContactItem menuItem;

    MakeContactClickListener(MakeContactItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), BoothSpeakerDisplayActivity.class);
        intent.putExtra("booth", menuItem.booth);
        v.getContext().startActivity(intent);
    }

}
