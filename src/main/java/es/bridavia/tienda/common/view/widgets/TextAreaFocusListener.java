/*
 * Switches a TextArea's visual state on focus changes. Gaining focus shows the focused state.
 * Losing it with blank text, such as "" or "  ", switches to HINT, while non-blank text keeps its
 * current state.
 */
package es.bridavia.tienda.common.view.widgets;

import android.view.View;

import io.sentry.util.k_2;

import kotlin.text.StringsKt;

public final class TextAreaFocusListener implements View.OnFocusChangeListener {
    public final TextArea textArea;

    public TextAreaFocusListener(TextArea textArea) {
        this.textArea = textArea;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = TextArea.$r8$clinit;
        TextArea textArea = this.textArea;
        if (hasFocus) {
            textArea.showFocusedState();
        } else if (!hasFocus) {
            if (StringsKt.isBlank(textArea.getText())) {
                textArea.setVisualState(TextArea.FieldVisualState.HINT);
            }
        } else {
            k_2.b();
        }
    }
}
