/*
 * Receives each cart emitted while a shopping list's products are added to the cart. It records an
 * analytics event that compares the cart before and after the addition. It then copies the new
 * cart into the manager's cart if the manager accepts it.
 */
package es.bridavia.tienda.manager.cart;

import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.orderline.OrderLine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.analytics2.ShoppingListAddAllToCartEvent;

import app.shoppinglist.AddProductsToCartResult;
import app.shoppinglist.ShoppingListDetail;

public final class CartFlowCollector implements FlowCollector {
    public final AddProductsToCartResult session;
    public final CartManagerImpl manager;
    public final ShoppingListDetail params;

    public CartFlowCollector(AddProductsToCartResult addProductsToCartResult, CartManagerImpl cartManagerImpl, ShoppingListDetail shoppingListDetail) {
        this.session = addProductsToCartResult;
        this.manager = cartManagerImpl;
        this.params = shoppingListDetail;
    }

    public final Object emit(Object obj, Continuation continuation) {
        Cart cart = (Cart) obj;
        int failures = 0;
        for (OrderLine orderLine : (Iterable<OrderLine>) cart.getOrderLineList()) {
            // A line counts as a failure when its product is unavailable or restricted. For
            // example, three lines with one unavailable product and one restricted product give
            // failures = 2.
            if (!orderLine.getProduct().isAvailable() || orderLine.getProduct().isRestricted()) {
                failures++;
            }
        }
        Integer version = cart.getVersion();
        // The event is tracked before the copy below. So the first pair of counts describes the
        // manager's old cart and the second pair the emitted one. A null version is sent as 0.
        this.manager.tracker.track(new ShoppingListAddAllToCartEvent(this.params.getListId(), this.params.getName(), this.manager.cart.getOrderLineList().size(), this.manager.cart.getTotalUnits(), cart.getOrderLineList().size(), cart.getTotalUnits(), failures, this.session.limitedQuantityLines, cart.getId(), version != null ? version.intValue() : 0));
        if (this.manager.shouldUpdateCart(cart)) {
            Cart currentCart = this.manager.cart;
            CartObserver observer = this.manager.observer;
            // The observer is detached during updateFrom and reattached afterwards. This keeps the
            // copy from reaching CartObserver.update, which would start a draft or a put.
            currentCart.deleteObserver(observer);
            currentCart.updateFrom(cart);
            currentCart.addObserver(observer);
        }
        return Unit.INSTANCE;
    }
}
