/*
 * Wraps a Number as a FeatureValue and splits values into integral (Byte, Short, Integer, Long)
 * and non-integral kinds. equals and hashCode both follow that split, so values that compare equal
 * also hash alike.
 */
package app.features;

public final class NumberValue extends FeatureValue {
    public final Number value;

    public NumberValue(Number number) {
        this.value = number;
    }

    public final boolean isIntegral() {
        Number number = this.value;
        return (number instanceof Byte) || (number instanceof Short) || (number instanceof Integer) || (number instanceof Long);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NumberValue) {
            // Integral values compare by longValue, so Integer 5 equals Long 5. An integral value
            // never equals a non-integral one, so Integer 5 does not equal Double 5.0.
            if (isIntegral()) {
                NumberValue numberValue = (NumberValue) obj;
                if (numberValue.isIntegral() && this.value.longValue() == numberValue.value.longValue()) {
                    return true;
                }
            }
            if (!isIntegral()) {
                NumberValue numberValue2 = (NumberValue) obj;
                // Non-integral values compare by doubleValue, so Float 0.5 equals Double 0.5. A
                // BigInteger counts as non-integral here and is compared by its double value.
                if (!numberValue2.isIntegral() && this.value.doubleValue() == numberValue2.value.doubleValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long longBits;
        if (isIntegral()) {
            longBits = this.value.longValue();
        } else {
            longBits = Double.doubleToLongBits(this.value.doubleValue());
        }
        // Folds the 64 bits into 32 by XORing the high and low halves, as Long.hashCode does; for
        // 5L this gives 0 ^ 5 = 5.
        return (int) ((longBits >>> 32) ^ longBits);
    }

    @Override
    public final String toString() {
        return "GBNumber(value=" + this.value + ")";
    }
}
