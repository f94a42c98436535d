package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/** Binding of a layout that holds no looked-up view, only its root (item_new_shoppinglist). */
public final class RootBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup container;

    public RootBinding(ViewGroup container, int variant) {
        this.variant = variant;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return container;
    }
}
