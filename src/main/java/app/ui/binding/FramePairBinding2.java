/*
 * Pairs a FrameLayout root with a second FrameLayout; getRoot returns the outer one, and frame
 * holds whichever FrameLayout the caller passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FramePairBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    public FramePairBinding2(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
