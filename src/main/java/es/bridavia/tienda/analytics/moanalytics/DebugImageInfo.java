/*
 * Immutable holder of a debug-meta object with a timestamp, an index and a count. Note that the
 * constructor takes the index before the count.
 */
package es.bridavia.tienda.analytics.moanalytics;

public final class DebugImageInfo {
    public final int count;
    public final int index;
    public final io.sentry.internal.debugmeta.c_2 debugMeta;
    public final long timestamp;

    public DebugImageInfo(io.sentry.internal.debugmeta.c_2 debugMeta, long j, int i, int i2) {
        this.debugMeta = debugMeta;
        this.timestamp = j;
        this.index = i;
        this.count = i2;
    }
}
