/*
 * Turns a ModalDialog fragment result into a call to one of two callbacks. In mode 0 it reads the
 * clicked button's ordinal from the result bundle. It calls onPositive for ordinal 0 and
 * onNegative for ordinal 1. Any other mode passes the raw result to onPositive when that callback
 * is non-null, and then to onNegative.
 */
package es.bridavia.tienda.common.view.dialogs;

import android.os.Bundle;

import io.sentry.util.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModalDialogResultHandler implements Function1 {

    public final int mode;
    public final Function1 onPositive;
    public final Function1 onNegative;
    public ModalDialogResultHandler(Function1 onPositive, Function1 onNegative, int mode) {
        this.mode = mode;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final Object invoke(Object result) {
        switch (mode) {
            case 0:
                Bundle bundle = (Bundle) result;
                // Bundle.getInt returns 0 when the key is missing, so a bundle without
                // button_clicked_result is handled as the button with ordinal 0.
                int clickedButton = bundle.getInt("button_clicked_result");
                // dispatch to the callback of the button whose ordinal was stored in the result
                for (ModalDialogButton value : ModalDialogButton.values()) {
                    if (value.ordinal() != clickedButton) continue;
                    int ordinal = value.ordinal();
                    if (ordinal == 0) {
                        onPositive.invoke(bundle);
                    } else if (ordinal == 1) {
                        onNegative.invoke(bundle);
                    } else {
                        // Reached for a ModalDialogButton constant with an ordinal above 1: k_2.b
                        // is called and null is returned instead of Unit.
                        k_2.b();
                        return null;
                    }
                    return Unit.INSTANCE;
                }
                // Reached when the stored value matches no ModalDialogButton ordinal. k_2.g
                // receives the message, and null is returned.
                k_2.g("Array contains no element matching the predicate.");
                return null;
            default:
                // In this mode onPositive is optional, while onNegative is called without a null
                // check.
                Function1 callback = onPositive;
                if (callback != null) {
                    callback.invoke(result);
                }
                callback = onNegative;
                callback.invoke(result);
                return Unit.INSTANCE;
        }
    }


}
