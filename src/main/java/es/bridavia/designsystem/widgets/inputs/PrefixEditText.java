/*
 * Edit text that paints a fixed prefix, taken from the view's tag, in front of the typed text.
 * After the first measure with a prefix present, applyPrefixPadding widens the left padding by the
 * prefix width and records the old left offset. onDraw then paints the prefix at that offset on
 * the first line's baseline, so typed text starts right after it.
 */
package es.bridavia.designsystem.widgets.inputs;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrefixEditText extends EditText {

    // Default-arguments constructor: mask bit 2 drops attrs, mask bit 4 falls back to editTextStyle.
    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.editTextStyle : defStyleAttr);
    }

    private final String getPrefix() {
        // The tag must be a String or null; any other type throws ClassCastException here.
        return (String) getTag();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        String prefix = getPrefix();
        if (prefix != null){
            canvas.drawText(prefix, this.prefixWidth, getLineBounds(0,null), getPaint());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        applyPrefixPadding();
    }

    private final void applyPrefixPadding() {
        // Runs at most once: after the padding is set the sentinel is gone, so later tag changes
        // keep the old padding. While there is no prefix the value stays -1 and the next measure
        // tries again.
        if (this.prefixWidth != -1){
            return;
        }
        String prefix = getPrefix();
        if (prefix != null){
            int length = prefix.length();
            float[] widths = new float[length];
            getPaint().getTextWidths(prefix, widths);
            double acum = 0;
            for (int i = 0; i < length; i++) {
                acum += widths[i];
            }
            // Example: glyph widths 8, 9 and 9 sum to 26; with a compound left padding of 16,
            // prefixWidth becomes 16, the new left padding is 42, and the prefix is drawn at x 16.
            this.prefixWidth = getCompoundPaddingLeft();
            setPadding((int)(acum + this.prefixWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        // Mask 4 selects editTextStyle as the default style attribute.
        this(context, attrs, 0, 4, null);
    }

    // -1 until the prefix padding has been applied.
    private float prefixWidth;

    {
        this.prefixWidth = -1.0F;
    }
}
