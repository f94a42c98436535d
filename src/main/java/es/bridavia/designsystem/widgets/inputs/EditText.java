/*
 * Base edit text for the design system, built on AppCompatEditText with the Material editTextStyle
 * theme attribute as its default style. It adds a lookup of an enclosing TextInputLayout, and
 * PrefixEditText builds on it.
 */
package es.bridavia.designsystem.widgets.inputs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class EditText extends AppCompatEditText {

    // Default-arguments constructor: mask bit 2 drops attrs, mask bit 4 falls back to editTextStyle.
    public EditText(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.editTextStyle : defStyleAttr);
    }

    /**
     * Checks the grandparent, not the direct parent, and returns null when there is no parent, no
     * grandparent, or the grandparent is another kind of view.
     */
    private final TextInputLayout getTextInputLayoutParent() {
        ViewParent parent = getParent();
        ViewParent grandParent = parent == null ? null : parent.getParent();
        return grandParent instanceof TextInputLayout ? (TextInputLayout) grandParent : null;
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EditText(Context context, AttributeSet attrs) {

        // Passes editTextStyle directly, the same value the mask constructor picks when bit 4 is
        // set.
        this(context, attrs, R.attr.editTextStyle);
    }
}
