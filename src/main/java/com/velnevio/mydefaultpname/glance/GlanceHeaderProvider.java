/*
 * Supplies each item's top label, but reports a label only at every fourth position: 0, 4, 8 and
 * so on.
 */
package com.velnevio.mydefaultpname.glance;

final class GlanceHeaderProvider implements HorizontalLabelProvider {

    final GlanceLoadTask loadTask;

    GlanceHeaderProvider(GlanceLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final boolean hasLabel(int position) {
        return position % 4 == 0;
    }

    @Override
    public final String getLabel(int position) {
        return loadTask.activity.glanceItems.get(position).getTopLabel();
    }

}
