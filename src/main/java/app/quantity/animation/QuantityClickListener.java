/*
 * Runs one of the owning QuantityStepperView's callbacks on click, chosen by index: 0 and 1 run
 * increase, 2 runs decrease, and any other index runs remove.
 */
package app.quantity.animation;

import android.view.View;

public final class QuantityClickListener implements View.OnClickListener {

    public final int index;

    public QuantityClickListener(QuantityStepperView quantityStepperView, int index) {
        this.index = index;
        this.owner = quantityStepperView;
    }

    public final QuantityStepperView owner;
    @Override
    public final void onClick(View view) {
        // Callbacks are read from the owner on each click, not captured at construction.
        switch (index) {
            case 0:
                this.owner.onIncreaseQuantityClicked.invoke();
                break;
            case 1:
                this.owner.onIncreaseQuantityClicked.invoke();
                break;
            case 2:
                this.owner.onDecreaseQuantityClicked.invoke();
                break;
            default:
                this.owner.onRemoveQuantityClicked.invoke();
                break;
        }
    }
}
