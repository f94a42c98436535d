package app.quantity.animation;

import android.view.View;

/**
 * The quantity stepper's button clicks under the name QuantityStepperView builds them by: the
 * same listener as QuantityClickListener (index 0 add, 1 increase, 2 decrease, 3 remove).
 */
public final class QuantityStepperClickListener implements View.OnClickListener {
    private final QuantityClickListener listener;

    public QuantityStepperClickListener(QuantityStepperView quantityStepperView, int index) {
        this.listener = new QuantityClickListener(quantityStepperView, index);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
