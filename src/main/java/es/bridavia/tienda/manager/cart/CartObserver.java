/*
 * Reacts to changes of the manager's cart. An emptied cart first gets its id and version reset.
 * Then the notified operation decides the rest: a merge is applied as a draft, edition and draft
 * updates stop here, and anything else starts a new put of the cart unless a pending draft was
 * applied.
 */
package es.bridavia.tienda.manager.cart;

import app.cart.CartNotification;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.cart.CartOperation;
import es.bridavia.tienda.model.draft.Draft;

import java.util.Observable;
import java.util.Observer;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CartObserver implements Observer {
    public final CartManagerImpl manager;

    public CartObserver(CartManagerImpl manager) {
        this.manager = manager;
    }

    public void update(Observable observable, Object obj) {
        CartManagerImpl cartManagerImpl = this.manager;
        Cart cart = cartManagerImpl.cart;
        CartNotification cartNotification = obj instanceof CartNotification ? (CartNotification) obj : null;
        // An emptied cart takes the manager's cart id again and drops its version.
        if (cart.getOrderLineList().isEmpty()) {
            cart.setId(cartManagerImpl.getCartId());
            cart.clearVersion();
        }
        CartOperation cartOperation = cartNotification != null ? cartNotification.cartOperation : null;
        CartOperation cartOperation2 = CartOperation.ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_EDITION;
        // A notification argument that is not a CartNotification gives a null operation, which
        // follows the default path below.
        if (cartOperation != cartOperation2 && cartOperation != CartOperation.ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_DRAFT) {
            if (cartOperation == CartOperation.ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_MERGE) {
                cartManagerImpl.draft = new Draft(cart.getId(), cart.getOrderLineList(), Draft.Origin.FROM_MERGE);
                cartManagerImpl.applyPendingDraft();
                return;
            }
            // A null result from applyPendingDraft leads to a put. Any running putCartJob is
            // cancelled before the new one is launched and stored in its place.
            if (cartManagerImpl.applyPendingDraft() == null) {
                Job putCartJob = cartManagerImpl.putCartJob;
                if (putCartJob != null) {
                    putCartJob.cancel(null);
                }
                cartManagerImpl.putCartJob = BuildersKt.launch(cartManagerImpl.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CartManagerImpl$putCartJob$1(cartManagerImpl, null));
            }
        }
    }
}
