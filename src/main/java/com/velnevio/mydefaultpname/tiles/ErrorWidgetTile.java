package com.velnevio.mydefaultpname.tiles;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;

/**
 * A {@code HomeScreenTile} implementation that handle any errors associated with
 * a particular tile.
 */
public final class ErrorWidgetTile extends HomeScreenTile {

    /**
     * Implementation delegate.
     */
    private ViewFactory viewFactory2 = new ErrorViewFactory(this);

    /**
     * All-args constructor. Parameters as for {@link HomeScreenTile}.
     */
    public ErrorWidgetTile(HomeScreenGrid grid, HomeScreenWidget widget,
                           Conference conference, int columnCount,
                           ClickListenerProvider clickListenerFactory) {
        super(grid, widget, conference, columnCount, clickListenerFactory);
        super.setViewFactory(viewFactory2);
    }
}
