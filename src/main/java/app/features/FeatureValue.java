/*
 * Base of the feature value types; isKnownValue is true only for the null, boolean, JSON-string
 * and number subclasses and false for any other.
 */
package app.features;

public abstract class FeatureValue {
    public final boolean isKnownValue() {
        if ((this instanceof NullValue) || (this instanceof BooleanValue) || (this instanceof JsonString) || (this instanceof NumberValue)) {
            return true;
        }
        return false;
    }
}
