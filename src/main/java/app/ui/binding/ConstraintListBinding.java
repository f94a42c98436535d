/*
 * View binding for a ConstraintLayout screen holding a header bound by LoginBinding, two
 * LinearLayout containers, a RecyclerView and a text view. The constructor only stores the views
 * it is given, so the caller must find them, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintListBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A nested binding, not a view; its own getRoot gives the header's view.
     */
    public final LoginBinding header;
    public final LinearLayout primaryContainer;
    public final LinearLayout secondaryContainer;
    public final RecyclerView list;
    public final AppCompatTextView text;

    public ConstraintListBinding(ConstraintLayout constraintLayout, LoginBinding loginBinding, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.header = loginBinding;
        this.primaryContainer = linearLayout;
        this.secondaryContainer = linearLayout2;
        this.list = recyclerView;
        this.text = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
