/*
 * Immutable value holding an upload progress fraction.
 */
package app.chat.ui;

public final class UserProgressChanged {
    public final float progress;

    public UserProgressChanged(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProgressChanged)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as different, which
        // matches hashCode, because floatToIntBits maps every NaN to one value and gives the two
        // zeros different bits.
        return Float.compare(this.progress, ((UserProgressChanged) obj).progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public final String toString() {
        return "UserProgessChanged(progress=" + this.progress + ")";
    }
}
