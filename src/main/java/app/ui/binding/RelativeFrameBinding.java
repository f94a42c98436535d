/*
 * Pairs a RelativeLayout root with a FrameLayout, and offers a lookup for one more child by ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import es.bridavia.tienda.R;

public final class RelativeFrameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frame;

    public RelativeFrameBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The first-time banner's container under the root. */
    public View getFirstTimeContainer() {
        // Searches the root's subtree on every call with no caching, and returns null when no view
        // with that ID is present.
        return rootView.findViewById(R.id.firstTimeContainer);
    }
}
