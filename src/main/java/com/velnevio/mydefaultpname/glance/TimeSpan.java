/*
 * An immutable start and end pair, compared and hashed by value. GlanceGrid fills both fields with
 * milliseconds from timeConverter.toUtcMillis, despite the Unix names.
 */
package com.velnevio.mydefaultpname.glance;

final class TimeSpan {

    final long startUnix;
    final long endUnix;

    public TimeSpan(long startUnix, long endUnix) {
        this.startUnix = startUnix;
        this.endUnix = endUnix;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TimeSpan)) return false;
        TimeSpan other = (TimeSpan) o;
        if (!(this instanceof TimeSpan)) return false;
        // Two spans are equal only when both their start and their end match exactly.
        if (this.startUnix != other.startUnix) return false;
        if (this.endUnix != other.endUnix) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $startUnix = this.startUnix;
        // Folds each 64-bit value into an int by XORing its high and low halves, then mixes the
        // results with the prime 59. Equal spans therefore always hash alike.
        result = result * PRIME + (int) ($startUnix ^ ($startUnix >>> 32));
        final long $endUnix = this.endUnix;
        result = result * PRIME + (int) ($endUnix ^ ($endUnix >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "GlanceGrid.TimeSpan(startUnix=" + this.startUnix + ", endUnix=" + this.endUnix + ")";
    }
}
