/*
 * View binding for a ConstraintLayout list screen: a RecyclerView, an action button, a text view,
 * a LinearLayout footer and a header held as a nested LoginBinding. The constructor only stores
 * the views it is given, and its argument order (root, button, header, list, footer, text) differs
 * from the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    public final Button actionButton;
    public final TextView emptyText;
    public final LinearLayout footer;
    public final LoginBinding header;
    public final RecyclerView list;
    public final ConstraintLayout root;

    public ListScreenBinding(ConstraintLayout constraintLayout, Button button, LoginBinding loginBinding, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView) {
        this.root = constraintLayout;
        this.actionButton = button;
        this.header = loginBinding;
        this.list = recyclerView;
        this.footer = linearLayout;
        this.emptyText = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
