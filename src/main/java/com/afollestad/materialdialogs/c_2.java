package com.afollestad.materialdialogs;

import android.view.View;
import android.widget.EditText;

/**
 * MaterialDialog under the short name the app's code uses for it and its members: built from a
 * builder; g is the input field, v the positive button, and b(length, emptyDisabled) refreshes the
 * input's length indicator and the positive button.
 */
public class c_2 extends MaterialDialog {
    public final EditText g;
    public final View v;

    public c_2(MaterialDialog.Builder builder) {
        super(builder);
        this.g = input;
        this.v = positiveButton;
    }

    public final void b(int currentLength, boolean emptyDisabled) {
        invalidateInputMinMaxIndicator(currentLength, emptyDisabled);
    }
}
