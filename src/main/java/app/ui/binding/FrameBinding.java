package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/** View binding backed by a [FrameLayout] root and no further views. */
public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    /**
     * Holds only the root, with no child views to look up. getRoot returns it unchanged.
     */
    public FrameBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
