package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding backed by a [ConstraintLayout] root, a divider view and a TextView. */
public final class ConstraintViewBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final View divider;

    public final TextView textView;

    /**
     * The divider is typed as a plain View, so any kind of view can fill that slot.
     */
    public ConstraintViewBinding(ConstraintLayout root, View divider, TextView textView) {
        this.root = root;
        this.divider = divider;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
