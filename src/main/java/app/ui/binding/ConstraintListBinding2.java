/*
 * Holds an already-found ConstraintLayout root and its RecyclerView and does no inflation or
 * lookup itself; getRoot hands back only the root, so the list is reached through the list field.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding backed by a [ConstraintLayout] root and a RecyclerView. */
public final class ConstraintListBinding2 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView list;

    public ConstraintListBinding2(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
