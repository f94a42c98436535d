package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding backed by a [ConstraintLayout] root and a single Button. */
public final class ConstraintButtonBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final Button button;

    /**
     * Both views are stored unchecked. getRoot returns the ConstraintLayout, not the button.
     */
    public ConstraintButtonBinding(ConstraintLayout root, Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
