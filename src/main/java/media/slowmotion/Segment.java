/*
 * Holds one time range in milliseconds together with a speed divisor as an immutable value,
 * compared and hashed on all three fields.
 */
package media.slowmotion;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import com.google.common.base.Preconditions;

import java.util.Objects;

import java.util.Locale;

import androidx.media3.common.util.Util;

public final class Segment {
    public final long endTimeMs;
    public final int speedDivisor;
    public final long startTimeMs;

    public Segment(int speedDivisor, long startTimeMs, long endTimeMs) {
        // Rejects empty or reversed ranges with an IllegalArgumentException. For example, (2,
        // 1000, 1500) is accepted but (2, 1000, 1000) fails. The divisor is not checked.
        Preconditions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Segment.class != obj.getClass()) {
            return false;
        }
        Segment segment = (Segment) obj;
        return this.startTimeMs == segment.startTimeMs && this.endTimeMs == segment.endTimeMs && this.speedDivisor == segment.speedDivisor;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal segments always hash alike.
        return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
    }

    @Override
    public final String toString() {
        String deviceInfo = Util.DEVICE_INFO;
        Locale locale = Locale.US;
        return a_2.E("Segment: startTimeMs=", this.startTimeMs, ", endTimeMs=")
                .append(this.endTimeMs).append(", speedDivisor=").append(this.speedDivisor).toString();
    }
}
