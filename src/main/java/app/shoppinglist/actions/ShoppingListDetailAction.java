/*
 * A deferred action that opens the product detail screen for one order line of a shopping list.
 * When invoked, it reaches the detail fragment through the view holder's listener and takes that
 * fragment's presenter and cart id. It passes these, with the stored line and event properties, to
 * openProductDetail and returns Unit, so it can serve as a Kotlin no-argument function.
 */
package app.shoppinglist.actions;

import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter;
import es.bridavia.tienda.modules.order.OrderLinePresenter;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import app.swipe.action.ShoppingListDetailEvents;
import app.swipe.action.ShoppingListQuantityViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShoppingListDetailAction implements Function0 {
    public final int branch;
    public final ShoppingListQuantityViewHolder holder;
    public final OrderLine line;
    public final EventProperties properties;

    public ShoppingListDetailAction(ShoppingListQuantityViewHolder holder, OrderLine line, EventProperties properties, int branch) {
        this.branch = branch;
        this.holder = holder;
        this.line = line;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        // Both branches run identical code, so the branch value does not change the outcome; any
        // value other than 0 takes the default path.
        switch (this.branch) {
            case 0:
                {
                    // The listener must actually be a ShoppingListDetailFragment, or this cast
                    // throws ClassCastException.
                    ShoppingListDetailFragment fragment = (ShoppingListDetailFragment) (ShoppingListDetailEvents) this.holder.listener;
                    EventProperties eventProperties = this.properties;
                    OrderLinePresenter presenter = (ShoppingListDetailPresenter) fragment.getPresenter();
                    // The cart id is read when the action runs, not when it was built, so it
                    // reflects the fragment's cart at click time.
                    Integer cartId = fragment.getCartId();
                    presenter.openProductDetail(this.line, eventProperties, cartId);
                    break;
                }
            default:
                {
                    ShoppingListDetailFragment fragment = (ShoppingListDetailFragment) (ShoppingListDetailEvents) this.holder.listener;
                    EventProperties eventProperties = this.properties;
                    OrderLinePresenter presenter = (ShoppingListDetailPresenter) fragment.getPresenter();
                    Integer cartId = fragment.getCartId();
                    presenter.openProductDetail(this.line, eventProperties, cartId);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
