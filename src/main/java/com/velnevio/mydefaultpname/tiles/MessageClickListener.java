/*
 * Click handler for one message row on the home message tile: opening the row's MessageData
 * through Navigator, using the row container's context rather than the clicked view's.
 */
package com.velnevio.mydefaultpname.tiles;

import android.view.View;
import android.widget.LinearLayout;

import com.velnevio.mydefaultpname.messages.MessageData;
import com.velnevio.mydefaultpname.navigation.Navigator;

final class MessageClickListener
    implements android.view.View.OnClickListener
{    

    final HomeMessageTile tile;
    final LinearLayout layout;
    final MessageData message;

    MessageClickListener(HomeMessageTile homemessagetile, LinearLayout linearlayout, MessageData messagedata)
    {
        tile = homemessagetile;
        layout = linearlayout;
        message = messagedata;
    }

    @Override
    public final void onClick(View view)
    {
        Navigator.openMessage(layout.getContext(), message);
    }
}
