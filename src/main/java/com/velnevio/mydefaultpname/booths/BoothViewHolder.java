/*
 * Plain holder of the views of one booth row; only the package-private byte constructor can create
 * it.
 */
package com.velnevio.mydefaultpname.booths;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of one booth row of {@link BoothListAdapter}. */
final class BoothViewHolder {
    public TextView text;
    public ImageView logo;
    public ImageView bookmarked;
    public ImageView visited;
    public ImageView exLogo1;
    public ImageView exLogo2;
    public RelativeLayout badgeHolder;

    private BoothViewHolder() {}

    /**
     * The byte argument is ignored.
     */
    BoothViewHolder(byte b) {
        this();
    }
}
