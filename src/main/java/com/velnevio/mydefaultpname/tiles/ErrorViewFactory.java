package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.view.View;
import android.widget.TableRow;

import com.velnevio.mydefaultpname.reporting.ReportingException;
import com.crashlytics.android.Crashlytics;

/**
 * Default <code>ViewFactory</code> used by {@link ErrorWidgetTile} that
 * handles any errors associated with a particular tile.
 *
 */
final class ErrorViewFactory implements ViewFactory {

    /**
     * Delegator.
     */
    final ErrorWidgetTile tile;

    /**
     * An all-args constructor.
     *
     * @param aTile the delegator
     */
    ErrorViewFactory(final ErrorWidgetTile aTile) {
        this.tile = aTile;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final View createView(final Context context) {
        Crashlytics.logException(new ReportingException("Home Screen View Behavior does not exist: "
                + tile.getWidget().getType()));
        View view = new View(context);
        view.setLayoutParams(new TableRow.LayoutParams(0, 0));
        return view;
    }
}
