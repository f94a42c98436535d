package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding backed by a [LinearLayout] root and a RecyclerView. */
public final class LinearListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final RecyclerView list;

    /**
     * Both views are stored unchecked. getRoot returns the LinearLayout, so attach that rather
     * than the list.
     */
    public LinearListBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** The name the code reads the list by. */
    public RecyclerView getPickerRecyclerView() {
        return list;
    }
}
