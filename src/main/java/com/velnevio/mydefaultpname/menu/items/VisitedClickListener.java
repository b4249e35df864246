/*
 * Click handler that flips the item's visited state and then refreshes the clicked view so it
 * shows the new state at once.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnevio.apic2016.R;

/**
 * Toggles the visited state in real time.
 *
 */
final class VisitedClickListener implements View.OnClickListener {

    final VisitedMenuItem visitedItem;

    VisitedClickListener(VisitedMenuItem item) {
        visitedItem = item;
    }

    @Override
    public void onClick(View v) {
        // The action runs first so the icon and tint chosen below read the updated state.
        visitedItem.visitedTracker.onAction();
        if (v instanceof ImageView) {
            // A bare icon view gets the green visited drawable when now active, the plain one when
            // not.
            int resId = visitedItem.visitedTracker.isActive()
                    ? R.drawable.menu2iconvisitedgreen
                    : R.drawable.menu2iconvisited;
            ((ImageView) v).setImageResource(resId);
        }
        else if (v instanceof LinearLayout) {
            // For a row layout each direct ImageView child is re-tinted through the item's
            // applyTint; other children and other view kinds are left unchanged.
            for (int x = 0; x < ((LinearLayout) v).getChildCount(); x++) {
                if (((LinearLayout) v).getChildAt(x) instanceof ImageView) {
                    visitedItem.applyTint((ImageView)((LinearLayout) v).getChildAt(x));
                }
            }
        }
    }
}
