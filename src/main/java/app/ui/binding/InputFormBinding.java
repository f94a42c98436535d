/*
 * Holds a form rooted in a CoordinatorLayout: a LoadingButton, an InputText field and a bar kept
 * as a ToolbarBinding; the constructor stores them as given and getRoot returns the
 * CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.common.view.widgets.loading.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LoadingButton button;

    @NonNull
    public final InputText input;

    /**
     * Kept as a binding object rather than a View, so the bar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding bar;

    public InputFormBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LoadingButton button,
            @NonNull InputText input,
            @NonNull ToolbarBinding bar) {
        this.rootView = rootView;
        this.button = button;
        this.input = input;
        this.bar = bar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
