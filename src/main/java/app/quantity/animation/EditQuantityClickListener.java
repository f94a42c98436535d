/*
 * Click handler for the two stepper buttons of an EditQuantityController. Kind 0 raises quantity
 * by step, capped at maxQuantity. Any other kind lowers it by step, floored at minQuantity. After
 * a change it refreshes the controller's texts and reports the new value through the matching
 * callback. At a limit it changes nothing and reports nothing.
 */
package app.quantity.animation;

import android.view.View;

import es.bridavia.tienda.common.view.widgets.EditQuantityController;

import kotlin.jvm.functions.Function1;

public final class EditQuantityClickListener implements View.OnClickListener {
    public final EditQuantityController controller;
    public final int kind;

    public EditQuantityClickListener(EditQuantityController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                EditQuantityController instance = this.controller;
                double current = instance.quantity;
                double max = instance.maxQuantity;
                if (current >= max) return;

                double next = current + instance.step;
                // The clamp makes an overshooting step land exactly on the max. For example,
                // quantity 9, step 2 and max 10 give 11, which is stored as 10.
                instance.quantity = next > max ? max : next;
                instance.updateTexts(true);
                Function1 action = instance.onIncrementQuantity;
                action.invoke(instance.quantity);
                return;
            default:
                instance = this.controller;
                current = instance.quantity;
                double min = instance.minQuantity;
                if (current <= min) return;

                double prev = current - instance.step;
                // Same clamp downward. For example, quantity 1.5, step 1 and min 1 give 0.5, which
                // is stored as 1.
                instance.quantity = prev < min ? min : prev;
                instance.updateTexts(true);
                action = instance.onDecreaseQuantity;
                action.invoke(instance.quantity);
                return;
        }
    }
}
