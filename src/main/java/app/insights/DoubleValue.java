/*
 * Wraps a single double as a Value, serialized inline by DoubleValueSerializer so that only the
 * number is written.
 */
package app.insights;

import kotlin.jvm.JvmInline;
import kotlinx.serialization.Serializable;

@Serializable
@JvmInline
public final class DoubleValue implements Value {
    public static final DoubleValueCompanion Companion = new DoubleValueCompanion();
    public final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof DoubleValue) {
            double otherValue = ((DoubleValue) other).value;
            // Double.compare treats NaN as equal to itself and treats 0.0 and -0.0 as different,
            // unlike ==, which keeps equals consistent with hashCode.
            if (Double.compare(this.value, otherValue) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit pattern into 32 bits by XOR-ing its high and low halves, so values that
        // compare equal get equal hashes.
        long doubleToLongBits = Double.doubleToLongBits(value);
        return (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
    }

    @Override
    public final String toString() {
        return "DoubleValue(value=" + value + ")";
    }
}
