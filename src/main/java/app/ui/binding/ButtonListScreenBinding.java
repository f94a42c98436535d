/*
 * Holds the views of a screen rooted in a CoordinatorLayout: a button, a bar kept as a
 * ToolbarBinding, a LinearLayout of actions and a RecyclerView list; nothing is looked up here,
 * since the constructor only stores what its caller passes, and getRoot returns the
 * CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ButtonListScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton button;

    /**
     * Kept as a binding object rather than a View.
     */
    @NonNull
    public final ToolbarBinding bar;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final RecyclerView list;

    public ButtonListScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull ToolbarBinding bar,
            @NonNull LinearLayout actions,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.button = button;
        this.bar = bar;
        this.actions = actions;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
