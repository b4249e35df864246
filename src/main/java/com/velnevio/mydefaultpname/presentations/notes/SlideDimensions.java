/*
 * Pair of slide width and height with value equality. Only the constructor assigns the fields.
 * equals and hashCode both compare exactly the two getter values, so equal instances always hash
 * the same.
 */
package com.velnevio.mydefaultpname.presentations.notes;

/**
 * A construct that stores the slide width and height separately.
 */
public final class SlideDimensions {

    private int width;
    private int height;

    public SlideDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SlideDimensions)) return false;
        final SlideDimensions other = (SlideDimensions)o;
        if (!(other instanceof SlideDimensions)) return false;
        if (this.getWidth() != other.getWidth()) return false;
        if (this.getHeight() != other.getHeight()) return false;
        return true;
    }

    @Override public final int hashCode() {
        // Example: width 4 and height 3 give (1*59+4)*59+3 = 63*59+3 = 3720.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getWidth();
        result = result * PRIME + this.getHeight();
        return result;
    }

    @Override public final String toString() {
        return "SlideDimensions(width=" + this.getWidth()
                        + ", height=" + this.getHeight() + ")";
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
