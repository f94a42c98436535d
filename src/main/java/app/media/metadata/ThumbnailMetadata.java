/*
 * Immutable value holding a thumbnail's presentation time in microseconds. It wraps no bytes or
 * format and adds nothing to a builder, and equals and hashCode compare only that time.
 */
package app.media.metadata;

import androidx.media3.common.Format;
import app.media.MetadataBuilder;
import app.media.MetadataEntry;

import com.google.common.primitives.Longs;

/** Thumbnail metadata. */
public final class ThumbnailMetadata implements MetadataEntry {
    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }
    /** The presentation time (in micro-seconds) of the thumbnail. */
    public final long presentationTimeUs;
    @Override
    public byte[] getWrappedBytes() {
        return null;
    }
    @Override
    public Format getWrappedFormat() {
        return null;
    }
    @Override
    public void populate(MetadataBuilder builder) {
        // no-op
    }
    @Override
    public String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ThumbnailMetadata otherThumbnailMetadata = (ThumbnailMetadata) other;
        return presentationTimeUs == otherThumbnailMetadata.presentationTimeUs;
    }
    @Override
    public int hashCode() {
        // 31 * 17 is 527, plus the time folded to an int, so 1000 gives 1527. Time 1 and time 2^32
        // both fold to 1 and give 528.
        return 31 * 17 + (Longs.hashCode(presentationTimeUs));
    }
}
