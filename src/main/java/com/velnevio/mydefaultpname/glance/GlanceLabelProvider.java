/*
 * Supplies each grid position's left label, which the load task sets to the room, from the
 * activity's glanceItems.
 */
package com.velnevio.mydefaultpname.glance;

final class GlanceLabelProvider implements VerticalLabelProvider {

    final GlanceLoadTask loadTask;

    GlanceLabelProvider(GlanceLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final String getLabel(int position) {
        return loadTask.activity.glanceItems.get(position).getLeftLabel();
    }

}
