/*
 * Editor-action listener that runs a callback. Kind 0 runs it for every action and always reports
 * the event as consumed. Any other kind runs it only for action 4 and consumes only that action.
 */
package app.quantity.animation;

import android.view.KeyEvent;
import android.widget.TextView;

import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.common.view.widgets.password.PasswordEditText;

import kotlin.jvm.functions.Function0;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final Function0 callback;
    public final int kind;

    public InputEditorActionListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 0:
                int defaultValue = InputText.DEFAULT_VALUE;
                this.callback.invoke();
                return true;
            default:
                defaultValue = PasswordEditText.DEFAULT_FLAGS;
                // 4 is EditorInfo.IME_ACTION_SEND. Returning false for any other action leaves it
                // to the default handling, such as moving to the next field.
                boolean result = actionId == 4;
                if (result) {
                    this.callback.invoke();
                }
                return result;
        }
    }
}
