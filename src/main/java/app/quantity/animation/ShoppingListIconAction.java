/*
 * A Function0 over a ShoppingListIcon whose two branches both only call getClass on the icon and
 * return Unit.INSTANCE. getClass throws NullPointerException when icon is null, so index selects a
 * branch without changing the outcome.
 */
package app.quantity.animation;

import es.bridavia.tienda.common.view.widgets.ShoppingListIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShoppingListIconAction implements Function0 {
    public final int index;
    public final ShoppingListIcon icon;

    public ShoppingListIconAction(ShoppingListIcon icon, int index) {
        this.index = index;
        this.icon = icon;
    }

    @Override
    public final Object invoke() {
        Object result = switch (index) {
            case 0 -> this.invoke_1();
            default -> this.invoke_2();
        };
        return result;
    }

    private final Unit invoke_1() {
        int defaultValue = ShoppingListIcon.DEFAULT_VALUE;
        icon.getClass();
        return Unit.INSTANCE;
    }

    private final Unit invoke_2() {
        int defaultValue = ShoppingListIcon.DEFAULT_VALUE;
        icon.getClass();
        return Unit.INSTANCE;
    }
}
