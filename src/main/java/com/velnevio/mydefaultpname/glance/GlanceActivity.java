/*
 * Screen showing the conference's presentations as a scrollable grid, with a row of day buttons
 * above it. onCreate sets the layout, derives the block sizing values and starts a GlanceLoadTask.
 * That task fills glanceItems, the layout manager and the adapters once loading finishes. Taps on
 * grid cells come back to onItemClick.
 */
package com.velnevio.mydefaultpname.glance;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.recycler.FixedGridLayoutManager;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public class GlanceActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Upper bound for a block's size: three item widths in pixels, truncated to int.
     */
    int maxItemWidth;
    /**
     * Pixels per minute of presentation length, one fifteenth of an item width. For a 150 px item
     * this gives 10 px a minute and a 450 px cap, which is reached at 45 minutes.
     */
    int itemSpacing;
    GlanceLoadTask loadTask;

    List<PresentationData> presentations;

    @Bind (R.id.glance_recycler)
    RecyclerView glanceRecycler;
    @Bind(R.id.glance_date_recycler)
    RecyclerView dateRecycler;
    @Bind(R.id.loading)
    LinearLayout loading;

    FixedGridLayoutManager gridLayoutManager;
    PresentationGridAdapter gridAdapter;
    /**
     * Stays null until the load task's onPostExecute runs; the providers and onItemClick index
     * into it by adapter position.
     */
    List<GlanceItem> glanceItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.glance);
        maxItemWidth = (int)(3f*getResources().getDimension(R.dimen.glance_item_width));
        itemSpacing = (int)(getResources().getDimension(R.dimen.glance_item_width)/15f);
        loadTask = new GlanceLoadTask(this);
        loadTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the background work, and a cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so the destroyed activity's views are not filled.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    protected final void setupActionBar() {
        actionBarMenu = MenuFactory.createMenu(16, getConference());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position is the adapter position from PresentationViewHolder. Items with an id open that
        // presentation; items without one show a toast with the position and child index.
        GlanceItem item = glanceItems.get(position);
        if (StringUtils.hasText(item.getId())) {
            Navigator.openPresentation(this, item.getId());
        } else {
            Toast.makeText(this, "Clicked: " + position + ", index " + glanceRecycler.indexOfChild(v), Toast.LENGTH_SHORT).show();
        }
    }

}
