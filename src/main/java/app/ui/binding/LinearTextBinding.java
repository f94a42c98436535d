/*
 * View binding for a LinearLayout root with a single TextView. The layout is what getRoot returns,
 * and the text view is reached through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView text;

    public LinearTextBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.text = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
