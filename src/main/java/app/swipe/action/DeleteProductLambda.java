/*
 * Function0 callback that removes one order line from the shopping list through the detail
 * fragment's presenter, tags the removal with the MENU source and returns Unit.
 */
package app.swipe.action;

import es.bridavia.tienda.analytics.events.click.DeleteProductFromShoppingListSource;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteProductLambda implements Function0 {
    /**
     * Selects the switch branch in invoke; the 0 branch and every other value perform the same
     * removal.
     */
    public final int kind;
    /**
     * Must be a ShoppingListDetailFragment when invoke runs, since invoke casts it; any other
     * implementation throws ClassCastException.
     */
    public final ShoppingListDetailEvents events;
    public final OrderLine orderLine;

    public DeleteProductLambda(ShoppingListDetailEvents shoppingListDetailEvents, OrderLine orderLine, int kind) {
        this.kind = kind;
        this.events = shoppingListDetailEvents;
        this.orderLine = orderLine;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ShoppingListDetailFragment shoppingListDetailFragment = (ShoppingListDetailFragment) this.events;
                // getClass() is called only so that a null fragment or order line throws
                // NullPointerException before the presenter is touched.
                shoppingListDetailFragment.getClass();
                OrderLine orderLine = this.orderLine;
                orderLine.getClass();
                ShoppingListDetailPresenter presenter = shoppingListDetailFragment.getPresenter();
                presenter.removeProductFromShoppingList(orderLine, DeleteProductFromShoppingListSource.MENU);
                break;
            default:
                ShoppingListDetailFragment shoppingListDetailFragment2 = (ShoppingListDetailFragment) this.events;
                shoppingListDetailFragment2.getClass();
                OrderLine orderLine2 = this.orderLine;
                orderLine2.getClass();
                ShoppingListDetailPresenter presenter2 = shoppingListDetailFragment2.getPresenter();
                presenter2.removeProductFromShoppingList(orderLine2, DeleteProductFromShoppingListSource.MENU);
                break;
        }
        return Unit.INSTANCE;
    }
}
