package com.velnevio.mydefaultpname.tiles;

import android.view.View;

import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.listeners.ClickGuardListener;

public final class WidgetClickListenerFactory implements ClickListenerProvider {

    /**
     * The identifier of the current event.
     */
    String eventId;

    /**
     * Simple delegation.
     */
    private ClickListenerProvider delegate;

    /**
     * Create a new factory with the specified event identifier and click listener factory.
     *  @param eventId the identifier of the event
     * @param delegate The type-specific click listener factory.
     */
    public WidgetClickListenerFactory(String eventId, ClickListenerProvider delegate) {
        this.eventId = eventId;
        this.delegate = delegate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final View.OnClickListener createClickListener(HomeScreenWidget widget) {
        return new ClickGuardListener(eventId, widget.getAccessLevel(),
                widget.getAccessLevelErrMsg(),
                this.delegate.createClickListener(widget));
    }
}
