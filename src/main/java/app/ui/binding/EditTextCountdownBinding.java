/*
 * Holds a LinearLayout root, an EditTextWithCountdownView and a header kept as a LoginBinding; the
 * constructor only stores these and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import es.bridavia.tienda.common.view.widgets.input.EditTextWithCountdownView;

import androidx.viewbinding.ViewBinding;

public final class EditTextCountdownBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditTextWithCountdownView editText;

    /**
     * A nested binding object rather than a View.
     */
    @NonNull
    public final LoginBinding header;

    public EditTextCountdownBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditTextWithCountdownView editText,
            @NonNull LoginBinding header) {
        this.rootView = rootView;
        this.editText = editText;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
