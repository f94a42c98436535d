/*
 * Keeps the text area's root, its EditText and the four labels for error, helper text, hint and
 * optional marker, all passed in already found; the fields are final, so one binding stays tied to
 * one view tree.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of view_text_area, built by TextArea on itself; variant records the layout. */
public final class TextAreaBinding implements ViewBinding {
    public final int variant;
    public final View rootView;
    public final EditText editText;
    public final TextView tvError;
    public final TextView tvHelperText;
    public final TextView tvHint;
    public final TextView tvOptional;

    public TextAreaBinding(View rootView, EditText editText, TextView tvError, TextView tvHelperText,
            TextView tvHint, TextView tvOptional, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.editText = editText;
        this.tvError = tvError;
        this.tvHelperText = tvHelperText;
        this.tvHint = tvHint;
        this.tvOptional = tvOptional;
    }

    /**
     * Returns the plain View root passed in, whatever its class.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
