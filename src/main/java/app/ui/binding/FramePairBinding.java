/*
 * View binding over two FrameLayouts with no container. The first frame is the root that getRoot
 * returns, and the second is reached only through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
    public final FrameLayout primaryFrame;
    public final FrameLayout secondaryFrame;

    public FramePairBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.primaryFrame = frameLayout;
        this.secondaryFrame = frameLayout2;
    }

    @Override
    public final View getRoot() {
        return this.primaryFrame;
    }
}
