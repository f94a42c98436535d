/*
 * Routes a click to one of four QuantityController actions picked by mode: 0 adds, 1 increases, 2
 * decreases, and any other value removes.
 */
package app.quantity.animation;

import android.view.View;

import es.bridavia.tienda.common.view.widgets.QuantityController;

public final class QuantityClickListener implements View.OnClickListener {
    public final int mode;
    public final QuantityController controller;

    public QuantityClickListener(QuantityController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored and only the mode given at construction decides the action,
        // so each button needs its own listener instance.
        switch (this.mode) {
            case 0:
                QuantityController.onAddClick(this.controller);
                return;
            case 1:
                QuantityController.onIncreaseClick(this.controller);
                return;
            case 2:
                QuantityController.onDecreaseClick(this.controller);
                return;
            default:
                QuantityController.onRemoveClick(this.controller);
                return;
        }
    }
}
