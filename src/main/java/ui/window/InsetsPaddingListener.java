/*
 * Insets listener that pads a view by the system window insets on the chosen sides, each on top of
 * a base padding captured beforehand. Sides are handled one by one and other padding is left as it
 * is. The insets are returned unchanged, so they are not consumed here.
 */
package ui.window;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    /**
     * Unknown values in this array are skipped, and an empty array makes the listener change
     * nothing.
     */
    public final int[] sides;
    /**
     * Base values are used instead of the view's current padding, so repeated inset dispatches do
     * not add up; for a base top of 16 and a top inset of 63, every pass sets the top padding to
     * 79.
     */
    public final Padding2 padding;

    public InsetsPaddingListener(final int[] sides, final Padding2 padding) {
        this.sides = sides;
        this.padding = padding;
    }

    // Sides are Gravity values: 3 LEFT, 5 RIGHT, 48 TOP, 80 BOTTOM, 8388611 START, 8388613 END
    @Override
    public final WindowInsets onApplyWindowInsets(final View v, final WindowInsets insets) {
        v.getClass();
        insets.getClass();
        for (int side : this.sides) {
            Padding2 padding = this.padding;
            // LEFT skips this block and START falls out of it, so both reach the left-padding code
            // after it. END is handled like RIGHT, without regard to layout direction.
            if (side != 3) {
                int f;
                if (side == 5) {
                    f = padding.right;
                    int right = insets.getSystemWindowInsetRight() + f;
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), right, v.getPaddingBottom());
                    continue;
                } else if (side == 48) {
                    f = padding.top;
                    int top = insets.getSystemWindowInsetTop() + f;
                    v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
                    continue;
                } else if (side == 80) {
                    f = padding.bottom;
                    int bottom = insets.getSystemWindowInsetBottom() + f;
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
                    continue;
                } else if (side != 8388611) {
                    if (side != 8388613) {
                        continue;
                    }
                    f = padding.right;
                    int right = insets.getSystemWindowInsetRight() + f;
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), right, v.getPaddingBottom());
                    continue;
                }
            }
            int f = padding.left;
            int left = insets.getSystemWindowInsetLeft() + f;
            v.setPadding(left, v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
        }
        return insets;
    }
}
