/*
 * Draws a divider drawable below list items and reserves matching space under each one.
 * getItemOffsets sets the bottom inset to the drawable's intrinsic height, and onDrawOver paints
 * the drawable into that gap, so both must choose the same items. Those items are every item with
 * an adapter position except the last, plus the last when drawOnLast is set. Whichever method runs
 * first loads the drawable from dividerRes into the shared divider field. Both methods do nothing
 * while the RecyclerView's item animator is running.
 */
package ui.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import errors.CoroutineErrors;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Cached divider; null until first loaded from dividerRes, after which both methods reuse this
     * one instance.
     */
    @Nullable
    public Drawable divider;

    @DrawableRes
    public final int dividerRes;

    public final boolean drawOnLast;

    /**
     * Dimension resource id for the inset from the start edge, resolved with getDimensionPixelSize
     * on each draw.
     */
    @Nullable
    public final Integer startSpacing;

    /**
     * Dimension resource id for the end inset; null means no extra inset at the end.
     */
    @Nullable
    public final Integer endSpacing;

    public DividerDecoration(int dividerRes, boolean drawOnLast, @Nullable Integer startSpacing, @Nullable Integer endSpacing) {
        super();
        this.dividerRes = dividerRes;
        this.drawOnLast = drawOnLast;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.ItemAnimator itemAnimator = parent.getItemAnimator();
        if (itemAnimator == null || !itemAnimator.isRunning()) {
            int position = parent.getChildAdapterPosition(view);
            int itemCount = state.getItemCount();
            Context context = parent.getContext();
            Drawable drawable = divider;
            if (drawable == null) {
                Drawable loaded = ContextCompat.getDrawable(context, dividerRes);
                if (loaded == null) {
                    // When the resource yields no drawable, CoroutineErrors.fail is called and no
                    // inset is set.
                    CoroutineErrors.fail("Required value was null.");
                    return;
                }

                divider = loaded;
                drawable = loaded;
            }

            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Reset first so that items which get no divider end with a zero inset.
            outRect.set(0, 0, 0, 0);
            // Example: with 5 items and drawOnLast false, positions 0 to 3 get a bottom inset of
            // the drawable height and position 4 gets none; with drawOnLast true, position 4 gets
            // it too. Position -1 (no adapter position) fails both tests and gets no inset.
            if (drawOnLast && itemCount > 0 && position == itemCount - 1) {
                outRect.bottom = intrinsicHeight;
            } else if (position >= 0 && position != itemCount - 1) {
                outRect.bottom = intrinsicHeight;
            }
        }
    }

    @Override
    public final void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.ItemAnimator itemAnimator = parent.getItemAnimator();
        if (itemAnimator == null || !itemAnimator.isRunning()) {
            Resources resources = parent.getContext().getResources();

            int marginStart = parent.getPaddingStart();

            Context context = parent.getContext();
            Drawable cached = divider;
            if (cached == null) {
                Drawable loaded = ContextCompat.getDrawable(context, dividerRes);
                if (loaded == null) {
                    CoroutineErrors.fail("Required value was null.");
                    return;
                }

                divider = loaded;
                cached = loaded;
            }

            // Local copy of the field, so the loop draws one fixed instance.
            Drawable divider = cached;
            int startPadding = resources.getDimensionPixelSize((int) startSpacing);
            int endPadding = 0;
            if (endSpacing != null) {
                endPadding = resources.getDimensionPixelSize((int) endSpacing);
            }

            int childCount = parent.getChildCount();

            // Example: width 1080, start and end padding 16, start spacing 72px and no end spacing
            // give left 88 and right 1064.
            int leftPadding = startPadding + marginStart;
            int rightPadding = parent.getWidth() - parent.getPaddingEnd() - endPadding;

            for(int i = 0; i < childCount; ++i) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams)layoutParams;
                int itemCount = state.getItemCount();
                // Same selection rule as getItemOffsets, so a divider is drawn only where space
                // was reserved.
                if (drawOnLast && itemCount > 0 && position == itemCount - 1) {
                    // The divider starts at the child's bottom plus its bottom margin, which is
                    // the top of the reserved gap.
                    int top = view.getBottom() + layoutParams1.bottomMargin;
                    // Bounds are set before every draw because one drawable instance is reused for
                    // all children.
                    divider.setBounds(leftPadding, top, rightPadding, top + divider.getIntrinsicHeight());
                    divider.draw(c);
                } else {
                    itemCount = state.getItemCount();
                    if (position >= 0 && position != itemCount - 1) {
                        int top = view.getBottom() + layoutParams1.bottomMargin;
                        divider.setBounds(leftPadding, top, rightPadding, top + divider.getIntrinsicHeight());
                        divider.draw(c);
                    }
                }
            }

        }
    }
}
