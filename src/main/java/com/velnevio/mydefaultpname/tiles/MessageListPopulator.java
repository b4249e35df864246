/*
 * Fills a home message tile's list container with as many message rows as its measured height
 * allows. It runs later from a post on that container, because it depends on getHeight. Before
 * adding rows it scans the widget's icons for two icon names and passes them to every row.
 */
package com.velnevio.mydefaultpname.tiles;

import android.widget.LinearLayout;

import com.velnevio.mydefaultpname.home.HomeScreenIcon;
import com.velnevio.mydefaultpname.messages.MessageData;

import java.util.Iterator;
import java.util.List;

final class MessageListPopulator
    implements Runnable
{

    final HomeMessageTile tile;

    final LinearLayout layout;

    MessageListPopulator(HomeMessageTile homemessagetile, LinearLayout linearlayout)
    {
        tile = homemessagetile;
        layout = linearlayout;
    }

    @Override
    public final void run()
    {
        // Calls size() on this list below, so getMessages must not return null.
        List list = HomeMessageTile.getMessages();
        int i = HomeMessageTile.getMessageHeight(layout.getContext());
        Object obj = "";
        String s = "";
        // If the icon collection is null or holds no matching icon, both names stay empty strings.
        // When several icons match, the last type-0 icon wins for s and the last icon of any other
        // type wins for obj.
        if(tile.getWidget().getIconCollection() != null)
        {
            HomeScreenIcon homescreenicon1;
            for(Iterator iterator = tile.getWidget().getIconCollection().iterator(); iterator.hasNext();)
            {
                homescreenicon1 = (HomeScreenIcon)iterator.next();
                if(homescreenicon1.getIconType() == 0)
                {
                    s = homescreenicon1.getIconName();
                } else
                {
                    obj = homescreenicon1.getIconName();
                }
            }

        }
        int j = 0;
        int k = list.size();
        do
        {
            if(j >= k)
            {
                break;
            }
            MessageData messagedata = (MessageData)list.get(j);
            // Stops once the height left after j rows is not strictly more than one row height.
            // Example: height 300 and row height 100 give 300>100 (add), 200>100 (add), 100>100
            // (stop), so two rows. The same check stops when the list runs out first.
            if((!((layout.getHeight() - j * i) > i)))
            {
                break;
            }
            HomeMessageTile.addMessageView(tile, layout, messagedata, s, ((String) (obj)));
            j++;
        } while(true);
    }
}
