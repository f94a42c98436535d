/*
 * Wraps one string as a FilterValue; two instances are equal and hash alike exactly when their
 * strings are equal, and toString prints StringValue(value=...).
 */
package app.insights;

import kotlin.jvm.JvmInline;
import kotlinx.serialization.Serializable;

@Serializable
@JvmInline
public final class StringValue2 implements FilterValue {
    public static final StringValue2Companion Companion = new StringValue2Companion();
    public final String value;

    public StringValue2(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Any argument that is not a StringValue2, null included, gives false. Otherwise
        // this.value.equals is called, so this.value must be non-null.
        if (other instanceof StringValue2) {
            String otherValue = ((StringValue2) other).value;
            if (this.value.equals(otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringValue(value=" + this.value + ")";
    }
}
