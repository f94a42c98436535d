package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** View binding backed by a [FrameLayout] root and its single text view. */
public final class FrameTextBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final TextView textView;

    /**
     * getRoot returns root. textView is stored alongside it with no null check.
     */
    public FrameTextBinding(FrameLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
