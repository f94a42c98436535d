/*
 * Looks up one control of a QuantityStepperView each time it is invoked. Type 0 finds the add
 * button, 1 the increase button, 2 the decrease button and 3 the remove button under the holder's
 * root view. Any other type builds the buttons holder through
 * QuantityStepperView.createButtonsHolder.
 */
package app.quantity.animation;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import es.bridavia.tienda.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ButtonProvider implements Function0 {

    public final int type;
    public final QuantityStepperView holder;

    public ButtonProvider(QuantityStepperView quantityStepperView, int i) {
        this.type = i;
        this.holder = quantityStepperView;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                View rootView = this.holder.getRootView();
                // A missing root view or an id with no match leaves null, which requireNonNull
                // turns into a NullPointerException. A view of another class under the id throws
                // ClassCastException.
                AppCompatButton appCompatButton = rootView != null ? (AppCompatButton) rootView.findViewById(R.id.btnAdd) : null;
                Objects.requireNonNull(appCompatButton);
                return appCompatButton;
            }
            case 1: {
                View rootView = this.holder.getRootView();
                AppCompatImageButton appCompatImageButton = rootView != null ? (AppCompatImageButton) rootView.findViewById(R.id.btnIncrease) : null;
                Objects.requireNonNull(appCompatImageButton);
                return appCompatImageButton;
            }
            case 2: {
                View rootView = this.holder.getRootView();
                AppCompatImageButton appCompatImageButton = rootView != null ? (AppCompatImageButton) rootView.findViewById(R.id.btnDecrease) : null;
                Objects.requireNonNull(appCompatImageButton);
                return appCompatImageButton;
            }
            case 3: {
                View rootView = this.holder.getRootView();
                AppCompatImageButton appCompatImageButton = rootView != null ? (AppCompatImageButton) rootView.findViewById(R.id.btnRemove) : null;
                Objects.requireNonNull(appCompatImageButton);
                return appCompatImageButton;
            }
            default:
                // Any type above 3 reaches here, as do negative ones.
                return QuantityStepperView.createButtonsHolder(this.holder);
        }
    }
}
