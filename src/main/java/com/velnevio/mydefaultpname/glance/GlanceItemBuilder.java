/*
 * Collects values for a GlanceItem through chained setters, each of which stores one value and
 * returns the builder. build() hands the builder itself to the GlanceItem constructor, which reads
 * these fields. Fields that are never set keep Java defaults: null strings, false and zero times.
 */
package com.velnevio.mydefaultpname.glance;

/**
 * Builder for a {@link GlanceItem} object.
 */
public final class GlanceItemBuilder {

    /**
     * The fields are package-visible so GlanceItem, in the same package, can read them directly
     * when built.
     */
    String id;
    boolean highlighted;
    String leftLabel;
    String topLabel;
    String title;
    String headerLabel;
    String backgroundColor;
    long startUnix;
    long endUnix;

    public final GlanceItemBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public final GlanceItemBuilder setLeftLabel(String label) {
        this.leftLabel = label;
        return this;
    }

    public final GlanceItemBuilder setTopLabel(String label) {
        this.topLabel = label;
        return this;
    }

    public final GlanceItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final GlanceItemBuilder setHeaderLabel(String label) {
        this.headerLabel = label;
        return this;
    }

    public final GlanceItemBuilder setBackgroundColor(String color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Each call creates a new item from the current values, so one builder can produce several
     * items.
     */
    public final GlanceItem build() {
        return new GlanceItem(this);
    }

    public final GlanceItemBuilder setStartUnix(long startUnix) {
        this.startUnix = startUnix;
        return this;
    }

    public final GlanceItemBuilder setEndUnix(long endUnix) {
        this.endUnix = endUnix;
        return this;
    }
}
