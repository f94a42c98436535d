/*
 * Value object carrying how many events were dropped; equality and hash depend on that count
 * alone.
 */
package es.bridavia.tienda.analytics.moanalytics.buffer;

public final class StoreResult {
    public final int droppedCount;

    public StoreResult(int i) {
        this.droppedCount = i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StoreResult)) {
                return false;
            }
            if (this.droppedCount != ((StoreResult) obj).droppedCount) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The count itself is the hash, so equal results hash alike, as equals requires.
        return this.droppedCount;
    }

    public final String toString() {
        return com.google.android.recaptcha.internal.a_2.i(this.droppedCount, "StoreResult(droppedCount=", ")");
    }
}
