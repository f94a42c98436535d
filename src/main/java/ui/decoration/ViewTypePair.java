/*
 * Ordered pair of a view type and the view type that follows it, used as a map key in
 * GroupDividerDecoration; two pairs are equal only when both ints match in the same order.
 */
package ui.decoration;

import com.bumptech.glide.g_2;

public final class ViewTypePair extends g_2 {
    public final int currentViewType;
    public final int nextViewType;

    public ViewTypePair(int currentViewType, int nextViewType) {
        this.currentViewType = currentViewType;
        this.nextViewType = nextViewType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewTypePair)) return false;
            ViewTypePair pair = (ViewTypePair)other;
        if (this.currentViewType != pair.currentViewType) return false;
        return this.nextViewType == pair.nextViewType;
    }

    @Override
    public final int hashCode() {
        // Example: (2, 3) hashes to 65, as does (1, 34); equals still tells them apart.
        return this.currentViewType * 31 + this.nextViewType;
    }

    @Override
    public final String toString() {
        return "Pair(currentViewType=" + this.currentViewType + ", nextViewType=" + this.nextViewType + ")";
    }
}
