package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearHeaderBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * The LinearLayout is stored as root and returned by getRoot.
     */
    public LinearHeaderBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
