package com.velnevio.mydefaultpname.recycler;

import android.view.View;
import android.widget.Toast;

/**
 * An OnClickListener that shows a toast with the row position it was created for.
 */
final class PositionClickListener implements View.OnClickListener {

    final RecyclerViewAdapter adapter;
    final int position;

    PositionClickListener(RecyclerViewAdapter recyclerViewAdapter, int pos) {
        adapter = recyclerViewAdapter;
        position = pos;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(adapter.context, "Position =" + position, Toast.LENGTH_SHORT).show();
    }
}
