/*
 * Handles a tap on a home screen widget tile: it first reports the tap when the widget has a
 * positive id, then takes exactly one action chosen in priority order. A widget with a screen
 * opens the sponsor screen. Otherwise a web link opens through the navigator, externally only when
 * the external link flag is 1. Failing that, a grabBag type opens the grab bag, action 45 opens
 * field search, and anything else goes to the action handler. The context, account, tracker and
 * action handler all come from the TileFactory held in outer.
 */
package com.velnevio.mydefaultpname.tiles;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velnevio.mydefaultpname.account.AccountTemplate;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenActivity;
import com.velnevio.mydefaultpname.utils.StringUtils;

final class WidgetClickHandler
    implements View.OnClickListener
{
    final com.velnevio.mydefaultpname.tiles.TileFactory outer;
    final HomeScreenWidget widget;

    WidgetClickHandler(TileFactory tileFactory, HomeScreenWidget widget1)
    {
        super();
        outer = tileFactory;
        widget = widget1;
    }

    /**
     * Dispatch onClick
     */
    @Override
    public final void onClick(View v)
    {
        // report click
        if (widget.getId() > 0)
        {
            outer.reportTracker.reportWidgetTapped(widget);
        }

        if (widget.getScreen() != null)
        {
            // --------------------------------------------------
            // --- Sponsor Screen
            // --------------------------------------------------
            Intent localIntent = SponsorScreenActivity.createIntent(outer.context,
                                                                    widget.getInternalId());
            // The sponsor screen is identified by the widget's internal id, not the id used for
            // tap reporting.
            outer.context.startActivity(localIntent);

        }
        else if (StringUtils.hasText(widget.getWebLink()))
        {
            // --------------------------------------------------
            // --- Web Link
            // --------------------------------------------------
            int externalLink = widget.getExternalLink();
            if (externalLink == 1)
            {
                // In both link branches, the URL is first expanded against the account through
                // AccountTemplate.
                Navigator.openExternalUrl(outer.context,
                        new AccountTemplate(outer.account, widget.getWebLink()).build());
            }
            else
            {
                Navigator.openUrl(outer.context,
                        new AccountTemplate(outer.account, widget.getWebLink()).build());
            }
        }
        else if ("grabBag".equals(widget.getType()))
        {
            Navigator.openGrabBag(outer.context, widget);
        } else if(widget.getAction() == 45) {
            Navigator.openFieldSearch(outer.context, widget.getField(),
                                    widget.isList());
        } else {
            // The context is cast to Activity here, so this branch throws ClassCastException when
            // the factory's context is not an Activity.
            outer.actionHandler.perform((Activity)outer.context, widget.getAction());
        }
    }
}
