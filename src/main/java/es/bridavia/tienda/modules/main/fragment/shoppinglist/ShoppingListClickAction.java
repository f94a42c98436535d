/*
 * Wraps one adapter click callback together with a number that picks the type to cast it to before
 * invoking it, and returns Unit. The number must match the action's type: 0 for $4, 1 for $1, any
 * other value for $2. Otherwise the cast throws ClassCastException.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShoppingListClickAction implements Function0 {
    public final int actionId;
    public final Function0 action;

    // Dispatches to the adapter callback selected by actionId
    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ((ShoppingListsAdapter$onBindViewHolder$4) this.action).invoke();
                break;
            case 1:
                ((ShoppingListsAdapter$onBindViewHolder$1) this.action).invoke();
                break;
            default:
                ((ShoppingListsAdapter$onBindViewHolder$2) this.action).invoke();
        }

        return Unit.INSTANCE;
    }

    public ShoppingListClickAction(final int actionId, final Function0 action) {
        this.actionId = actionId;
        this.action = action;
    }
}
