/*
 * Answers BlockDecoration's per-position questions from the activity's glanceItems, so it must
 * only be queried after the load task has set that list.
 */
package com.velnevio.mydefaultpname.glance;

import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.concurrent.TimeUnit;

final class GlanceBlockProvider implements GlanceBlockSource {

    final GlanceLoadTask loadTask;

    GlanceBlockProvider(GlanceLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final boolean isSectionStart(int position) {
        return loadTask.activity.glanceItems.get(position).isPlaceholder();
    }

    @Override
    public final String getTitle(int position) {
        return loadTask.activity.glanceItems.get(position).getTitle();
    }

    @Override
    public final String getColor(int position) {
        return loadTask.activity.glanceItems.get(position).getBackgroundColor();
    }

    @Override
    public final int getHeight(int position) {
        // Converts the item's length from seconds to whole minutes, multiplies by itemSpacing and
        // caps the result at maxItemWidth. With itemSpacing 10 and a cap of 450, an 1800 s session
        // gives 300 and a 3600 s session gives 450.
        return Math.min((int) TimeUnit.SECONDS.toMinutes(loadTask.activity.glanceItems.get(position).getEndUnix() - loadTask.activity.glanceItems.get(position).getStartUnix()) * loadTask.activity.itemSpacing, loadTask.activity.maxItemWidth);
    }

    @Override
    public final boolean isClickable(int position) {
        // Clickable means the item has an id, the same test GlanceActivity.onItemClick uses to
        // decide whether to open a presentation.
        return StringUtils.hasText(loadTask.activity.glanceItems.get(position).getId());
    }

}
