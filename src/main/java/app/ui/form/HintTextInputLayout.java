/*
 * A TextInputLayout base that, after every layout pass, records where its EditText sits within
 * this layout's coordinates. The position is kept in a reusable Rect, which subclasses can read as
 * hint bounds.
 */
package app.ui.form;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.ViewGroupUtils;

import com.google.android.material.textfield.TextInputLayout;

public abstract class HintTextInputLayout extends TextInputLayout {
    /**
     * Reused across layout passes. It keeps its last value whenever there is no EditText or the
     * hint is disabled.
     */
    public final Rect hintBounds;

    public HintTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.hintBounds = new Rect();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        EditText editText = getEditText();
        if (editText == null || !isHintEnabled()) {
            return;
        }
        // Fills the rect with the EditText's bounds in this layout's coordinate space, so no new
        // Rect is allocated per layout.
        ViewGroupUtils.getDescendantRect(this, editText, this.hintBounds);
    }
}
