/*
 * Stateless FeatureValue for a null value, shared as instance. Any two NullValue objects are
 * equal, so a separately constructed one still matches the shared instance and has the same fixed
 * hash.
 */
package app.features;

public final class NullValue extends FeatureValue {
    public static final NullValue instance = new NullValue();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1439243580;
    }

    @Override
    public final String toString() {
        return "GBNull";
    }
}
