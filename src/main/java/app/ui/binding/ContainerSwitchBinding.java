package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * rootView is typed ViewGroup because its concrete class depends on variant.
 */
public final class ContainerSwitchBinding implements ViewBinding {
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    /** The root, under the name the address search's "locate me" row is tapped through. */
    @NonNull
    public final ViewGroup container;

    public ContainerSwitchBinding(
            @NonNull ViewGroup rootView,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.container = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 is rooted in a ConstraintLayout, every other one in a LinearLayout.
        switch (variant) {
            // The caller must pair variant 0 with a ConstraintLayout and other values with a
            // LinearLayout, or getRoot throws ClassCastException.
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

}
