/*
 * Holds a form rooted in a ConstraintLayout: a LoadingButton, a TextInputEditText and a header
 * kept as a LoginBinding; the references are stored as given and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import es.bridavia.tienda.common.view.widgets.loading.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class LoadingFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final TextInputEditText input;

    /**
     * A nested binding object rather than a View.
     */
    @NonNull
    public final LoginBinding header;

    public LoadingFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LoadingButton submitButton,
            @NonNull TextInputEditText input,
            @NonNull LoginBinding header) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.input = input;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
