package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.view.View;

/**
 * A view provider is responsible for producing a specifically configured <code>View</code>
 * for that widget type.
 *
 */
public interface ViewProvider {

    /**
     * Returns a <code>View</code> properly configured based on the
     * operational specs for this widget (i.e. button's text, background color, etc).
     *
     * @param context the context of the view
     *
     * @return the properly set up view
     */
    View createView(Context context);
}
