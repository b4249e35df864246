/*
 * Holds one grid cell's id, labels, title, colour and start and end times, all set only in the
 * constructor from a GlanceItemBuilder. An item without an id counts as a placeholder, and the
 * colour getter replaces empty or white colours with black.
 */
package com.velnevio.mydefaultpname.glance;

import com.velnevio.mydefaultpname.utils.StringUtils;

public final class GlanceItem {

    private String id;
    private boolean highlighted;
    private String leftLabel;
    private String topLabel;
    private String title;
    private String backgroundColor;
    private String headerLabel;
    private long startUnix;
    private long endUnix;

    /**
     * Package-private, so items from outside this package must come through GlanceItemBuilder;
     * each builder field is copied as is.
     */
    GlanceItem(GlanceItemBuilder b) {
        id = b.id;
        highlighted = b.highlighted;
        leftLabel = b.leftLabel;
        topLabel = b.topLabel;
        title = b.title;
        backgroundColor = b.backgroundColor;
        headerLabel = b.headerLabel;
        startUnix = b.startUnix;
        endUnix = b.endUnix;
    }

    public final String getId() { return this.id; }

    public final String getLeftLabel() { return this.leftLabel; }

    public final String getTopLabel() { return this.topLabel; }

    public final String getTitle() { return this.title; }

    public final String getBackgroundColor() {
        // Falls back when StringUtils.hasText rejects the colour or it equals white in any letter
        // case, so "#FFFFFF" yields "#000000".
        if ((StringUtils.hasText(this.backgroundColor)) && (!"#ffffff".equalsIgnoreCase(this.backgroundColor))) {
            return this.backgroundColor;
        }
        return "#000000";
    }

    public final String getHeaderLabel() {
        return this.headerLabel;
    }

    public final long getStartUnix() {
        return this.startUnix;
    }

    public final long getEndUnix() {
        return this.endUnix;
    }

    public final boolean isPlaceholder() {
        // Placeholder status rests only on a null id, so any item built without setId counts as
        // one.
        return id == null;
    }

    @Override
    public final String toString() {
        return "GlanceItem{" +
               "id='" + this.id + '\'' +
               ", isHighlighted=" + this.highlighted +
               ", leftLabel=" + this.leftLabel +
               ", topLabel=" + this.topLabel +
               ", title=" + this.title +
               ", headerLabel=" + this.headerLabel +
               ", backgroundColor='" + this.backgroundColor + '\'' +
               ", startUnix=" + this.startUnix +
               ", endUnix=" + this.endUnix +
               '}';
    }
}
