/*
 * Holds the views of a layout rooted in a LinearLayout: a button, a header kept as a LoginBinding
 * and a RecyclerView list; the constructor only stores the references and getRoot hands back the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton button;

    /**
     * A nested binding object, not a View, so the header's views are reached through it.
     */
    @NonNull
    public final LoginBinding header;

    @NonNull
    public final RecyclerView list;

    public ButtonListBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull LoginBinding header,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.button = button;
        this.header = header;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
