/*
 * A button that swaps its text for a spinner while loading and ignores clicks in the meantime. The
 * constructor registers the button itself as the platform click and long-click listener. The
 * public setters only store the caller's listeners, so every click passes through onClick and
 * onLongClick, which forward only when not loading. startLoading and stopLoading flip the flag,
 * start or stop the spinner and request a redraw, while colour and state changes pass the current
 * text colour to the spinner.
 */
package es.bridavia.designsystem.widgets.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import com.github.ybq.android.spinkit.g.g_2;
import com.github.ybq.android.spinkit.h.m_2;

public final class LoadingButton extends AppCompatButton implements View.OnClickListener, View.OnLongClickListener {
    /**
     * The caller's listener; it is called only from onClick, and never while loading.
     */
    private View.OnClickListener clickListener;
    private boolean loading;
    private View.OnLongClickListener longClickListener;
    private g_2 spinner;

    private final void drawSpinner(Canvas canvas) {
        g_2 spinnerVar = this.spinner;
        if (spinnerVar != null) {
            spinnerVar.draw(canvas);
        }
        // Invalidating from within drawing requests another frame, so the spinner is redrawn on
        // every frame for as long as the loading flag stays set.
        invalidate();
    }

    // Uses the text color for the given state, or the spinner's own color when there is none.
    private final int spinnerColorForState(int[] iArr) {
        int i2;
        if (getTextColors() != null) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        if (i2 == 1) {
            return getTextColors().getColorForState(iArr, -1);
        }
        g_2 spinnerVar = this.spinner;
        // With no text colours, falls back to the spinner's c() value, or to -1 when there is no
        // spinner.
        return spinnerVar != null ? spinnerVar.c() : -1;
    }

    public final void stopLoading() {
        g_2 spinnerVar = this.spinner;
        if (spinnerVar != null) {
            spinnerVar.stop();
        }
        // Clearing the flag before invalidating makes the next onDraw draw the button text again.
        this.loading = false;
        invalidate();
    }

    public final void startLoading() {
        // The flag is set before the redraw request, so the next onDraw draws the spinner instead
        // of the text.
        this.loading = true;
        g_2 spinnerVar = this.spinner;
        if (spinnerVar != null) {
            spinnerVar.start();
        }
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        g_2 spinnerVar = this.spinner;
        if (spinnerVar != null) {
            int[] drawableState = getDrawableState();
            // Resolves the text colour again for the new drawable state, such as pressed or
            // disabled, and passes it to the spinner.
            spinnerVar.u(spinnerColorForState(drawableState));
        }
    }

    @Override
    public void onClick(View view) {
        if (!this.loading) {
            View.OnClickListener onClickListener = this.clickListener;
            if (onClickListener != null) {
                // Forwards this button instead of the view argument; both are the same object,
                // because the platform listener is this button.
                onClickListener.onClick(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.loading) {
            drawSpinner(canvas);
        } else {
            // Only while not loading does TextView draw the text; View.draw still paints the
            // background in both cases.
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.loading) {
            // Returning false reports the long press as not consumed while loading.
            return false;
        }
        View.OnLongClickListener onLongClickListener = this.longClickListener;
        if (onLongClickListener != null) {
            return onLongClickListener.onLongClick(this);
        }
        return false;
    }

    @Override
    protected void onMeasure(int i2, int i3) {
        super.onMeasure(i2, i3);
        // Width is horizontal padding plus the suggested minimum width. For example, 16 + 16 + 88
        // = 120, which gives 120 under AT_MOST 300 and 200 under EXACTLY 200.
        int resolveSize = Button.resolveSizeAndState(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), i2, 1);
        // Height requests the resolved width minus the current width. On the first pass getWidth()
        // is 0, so the request equals the width.
        int resolveSize2 = Button.resolveSizeAndState(View.MeasureSpec.getSize(resolveSize) - getWidth(), i3, 0);
        setMeasuredDimension(resolveSize, resolveSize2);
        Drawable drawable = this.spinner;
        if (drawable != null) {
            // The spinner is set as a Drawable spanning from the top-left padding to the measured
            // width and height.
            drawable.setBounds(getPaddingLeft(), getPaddingTop(), resolveSize, resolveSize2);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only stored; the platform listener stays this button, so loading can block clicks.
        this.clickListener = onClickListener;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.longClickListener = onLongClickListener;
    }

    @Override
    public void setTextColor(int i2) {
        super.setTextColor(i2);
        g_2 spinnerVar = this.spinner;
        if (spinnerVar != null) {
            // A plain int colour is passed to the spinner directly, without resolving it for the
            // drawable state.
            spinnerVar.u(i2);
        }
    }

    public LoadingButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoadingButton(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        // These calls use super because the overridden setters would only store the listener.
        super.setOnClickListener(this);
        super.setOnLongClickListener(this);
        this.spinner = new m_2();
        // The spinner is null until it is assigned above, which is why every other method checks
        // it first; its colour is set immediately so it matches the text before any state change.
        g_2 spinnerVar = this.spinner;
        if (spinnerVar != null) {
            int[] drawableState = getDrawableState();
            spinnerVar.u(spinnerColorForState(drawableState));
        }
    }

    @Override
    public void setTextColor(ColorStateList colorStateList) {
        super.setTextColor(colorStateList);
        g_2 spinnerVar = this.spinner;
        if (spinnerVar != null) {
            int[] drawableState = getDrawableState();
            // The colour list is resolved against the current drawable state before it reaches the
            // spinner.
            spinnerVar.u(spinnerColorForState(drawableState));
        }
    }
}
