/*
 * Wraps one boolean as a FeatureValue; equality and hashing depend on that boolean alone, so two
 * instances holding the same flag compare equal and hash alike.
 */
package app.features;

public final class BooleanValue extends FeatureValue {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for every other FeatureValue subclass, so those never
        // equal a BooleanValue.
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        boolean otherValue = ((BooleanValue) obj).value;
        boolean thisValue = this.value;
        if (thisValue != otherValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this hash
        // matches the wrapped Boolean's.
        return this.value ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "GBBoolean(value=" + this.value + ")";
    }
}
