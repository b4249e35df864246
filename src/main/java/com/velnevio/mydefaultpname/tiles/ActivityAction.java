package com.velnevio.mydefaultpname.tiles;

import android.app.Activity;

/**
 * Interface definition for a action that operates on an <code>Activity</code>.
 *
 */
public interface ActivityAction {

    /**
     * Execute the action with the provided <code>Activity</code> and action identifier.
     *
     * @param activity the activity to act on.
     * @param action the action identifier to be performed.
     */
    void perform(Activity activity, int action);
}
