/*
 * Focus listener that runs its callback each time the view gains focus. Losing focus does nothing.
 */
package app.quantity.animation;

import android.view.View;

import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.common.view.widgets.password.PasswordEditText;

import kotlin.jvm.functions.Function0;

public final class InputFocusChangeListener implements View.OnFocusChangeListener {
    public final Function0 callback;
    public final int kind;

    public InputFocusChangeListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both branches invoke the callback only on focus gain, so the value of kind changes no
        // behaviour here.
        switch (this.kind) {
            case 0:
                int defaultValue = InputText.DEFAULT_VALUE;
                if (hasFocus) {
                    this.callback.invoke();
                }
                return;
            default:
                defaultValue = PasswordEditText.DEFAULT_FLAGS;
                if (hasFocus) {
                    this.callback.invoke();
                }
                return;
        }
    }
}
