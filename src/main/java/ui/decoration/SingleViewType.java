/*
 * Wraps one view type int as a map key: two instances are equal exactly when their ints match, and
 * the hash is the int itself. GroupDividerDecoration uses it to look up drawables for a single
 * view type.
 */
package ui.decoration;

import com.bumptech.glide.g_2;

public final class SingleViewType extends g_2 {
    public final int viewType;

    public SingleViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SingleViewType)) {
            return false;
        } else {
            SingleViewType single = (SingleViewType)other;
            return this.viewType == single.viewType;
        }
    }

    @Override
    public final int hashCode() {
        return this.viewType;
    }

    @Override
    public final String toString() {
        return com.google.android.recaptcha.internal.a_2.i(this.viewType, "Single(viewType=", ")");
    }
}
