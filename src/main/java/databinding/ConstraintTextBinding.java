/*
 * Holds the root ConstraintLayout and its title TextView, both found elsewhere and passed in;
 * getRoot returns that root, and nothing here inflates or looks up views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_add_new_element_picker, built by AddNewItemRendererBindingInflater. */
public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvTitle;

    public ConstraintTextBinding(ConstraintLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
