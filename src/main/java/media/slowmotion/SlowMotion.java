/*
 * Wraps a list of Segment ranges as a metadata entry and checks at construction that the ranges
 * run in order without overlapping. It keeps the caller's list itself, and equality, hashing and
 * printing all delegate to that list.
 */
package media.slowmotion;

import com.google.common.base.Preconditions;

import androidx.media3.common.Format;
import media.MetadataBuilder;
import media.MetadataEntry;

import java.util.ArrayList;

public final class SlowMotion implements MetadataEntry {
    public final ArrayList segments;

    public SlowMotion(ArrayList arrayList) {
        this.segments = arrayList;
        // Each segment has to start at or after the end of the previous one.
        boolean overlapping = false;
        // An empty list or a single segment has no pair to compare, so it passes.
        if (!arrayList.isEmpty()) {
            long previousEnd = ((Segment) arrayList.get(0)).endTimeMs;
            for (int i = 1; i < arrayList.size(); i++) {
                // Touching ranges pass: [0,1000] then [1000,2000] is fine because 1000 is not
                // below 1000, while [0,1000] then [500,1500] fails. Because each range is compared
                // only with the previous end, an unordered list such as [1000,2000] then [0,500]
                // is also rejected.
                if (((Segment) arrayList.get(i)).startTimeMs < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((Segment) arrayList.get(i)).endTimeMs;
            }
        }
        // Any overlap throws an IllegalArgumentException, so at construction the list is ordered
        // and disjoint.
        Preconditions.checkArgument(!overlapping);
    }

    @Override
    public final Format getFormat() {
        return null;
    }

    @Override
    public final void populateMetadata(MetadataBuilder builder) {
    }

    @Override
    public final byte[] getBytes() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotion.class != obj.getClass()) {
            return false;
        }
        // ArrayList.equals compares the segments pairwise in order using Segment.equals.
        return this.segments.equals(((SlowMotion) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
