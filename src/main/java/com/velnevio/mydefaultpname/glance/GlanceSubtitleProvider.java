/*
 * Supplies header text for a grid position from the item's header label, which is the date with
 * its year removed by the load task.
 */
package com.velnevio.mydefaultpname.glance;

final class GlanceSubtitleProvider implements HeaderTextProvider {

    final GlanceLoadTask loadTask;

    GlanceSubtitleProvider(GlanceLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final String getHeaderText(int position) {
        return loadTask.activity.glanceItems.get(position).getHeaderLabel();
    }

}
