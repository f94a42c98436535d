/*
 * Reacts to focus changes on a document input field. It refreshes the layout's state on every
 * change, hides the overlay view and runs a callback when focus arrives, and shows the overlay
 * again when focus leaves.
 */
package app.ui.form;

import android.view.View;

import es.bridavia.tienda.common.view.widgets.input.DocumentTextInputLayout;

import kotlin.jvm.functions.Function0;

public final class DocumentFocusListener implements View.OnFocusChangeListener {
    public final DocumentTextInputLayout layout;
    public final Function0 onFocusCallback;

    public DocumentFocusListener(DocumentTextInputLayout layout, Function0 function0) {
        this.layout = layout;
        this.onFocusCallback = function0;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DocumentTextInputLayout layout = this.layout;
        int stability = DocumentTextInputLayout.stability;
        // The layout's state is refreshed before the overlay is touched, whether focus was gained
        // or lost.
        layout.updateState();
        View overlay = layout.overlayView;
        // the overlay is hidden while the field has focus
        if (hasFocus) {
            if (overlay != null) {
                overlay.setVisibility(8);
            }
            // The callback runs only on gaining focus, after the overlay is hidden. Losing focus
            // never calls it.
            this.onFocusCallback.invoke();
            return;
        }
        if (overlay != null) {
            // Visibility 0 is View.VISIBLE, which restores the overlay once the field loses focus.
            overlay.setVisibility(0);
        }
    }
}
