/*
 * Immutable value holding where the photo and video parts of a motion photo lie (start positions
 * and sizes) and the photo's presentation time in microseconds. It wraps no raw bytes or format
 * and adds nothing to a MetadataBuilder, so it only carries these five numbers. equals, hashCode
 * and toString all use the same five fields, so two entries match exactly when every field
 * matches.
 */
package app.media.metadata;

import androidx.media3.common.Format;
import app.media.MetadataBuilder;
import app.media.MetadataEntry;

import com.google.common.primitives.Longs;

/** Motion photo metadata. */
public final class MotionPhotoMetadata implements MetadataEntry {
    /**
     * Values are stored as given with no range checks, so negative or overlapping offsets are
     * accepted.
     */
    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }
    /** The start position of photo data. */
    public final long photoStartPosition;
    /** The size of photo data. */
    public final long photoSize;
    /** The presentation timestamp of the photo, in micro-seconds. */
    public final long photoPresentationTimestampUs;
    /** The start position of video data. */
    public final long videoStartPosition;
    /** The size of video data. */
    public final long videoSize;
    @Override
    public byte[] getWrappedBytes() {
        // Returns null because this entry carries no wrapped bytes.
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
        return "Motion photo metadata: photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass comparison rejects null and any other type, including other MetadataEntry
        // kinds.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MotionPhotoMetadata otherMotionPhotoMetadata = (MotionPhotoMetadata) other;
        return photoStartPosition == otherMotionPhotoMetadata.photoStartPosition
            && photoSize == otherMotionPhotoMetadata.photoSize
            && photoPresentationTimestampUs == otherMotionPhotoMetadata.photoPresentationTimestampUs
            && videoStartPosition == otherMotionPhotoMetadata.videoStartPosition
            && videoSize == otherMotionPhotoMetadata.videoSize;
    }
    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31 * result + Longs.hashCode(field), which XORs
        // the field's high and low 32 bits. With all fields zero the result is 17 * 31^5 =
        // 486695567.
        int result = 17;
        result = 31 * result + (Longs.hashCode(photoStartPosition));
        result = 31 * result + (Longs.hashCode(photoSize));
        result = 31 * result + (Longs.hashCode(photoPresentationTimestampUs));
        result = 31 * result + (Longs.hashCode(videoStartPosition));
        result = 31 * result + (Longs.hashCode(videoSize));
        return result;
    }
}
