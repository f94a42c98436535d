/*
 * Stateless FeatureValue for a value of no recognised kind, shared as instance. Any two
 * UnknownValue objects are equal, and isKnownValue returns false for this type.
 */
package app.features;

public final class UnknownValue extends FeatureValue {
    public static final UnknownValue instance = new UnknownValue();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1025661968;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
