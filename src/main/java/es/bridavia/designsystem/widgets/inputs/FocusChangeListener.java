/*
 * Adapts a no-argument callback to focus changes and fires it each time the view gains focus.
 */
package es.bridavia.designsystem.widgets.inputs;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class FocusChangeListener implements View.OnFocusChangeListener {
    final Function0 block;

    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        // Losing focus is ignored.
        if (!isFocused) {
            return;
        }
        block.invoke();
    }

    FocusChangeListener(Function0 block) {
        this.block = block;
    }
}
