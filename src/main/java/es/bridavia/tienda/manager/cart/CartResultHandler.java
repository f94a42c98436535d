/*
 * Handles a failed cart put. Given the ResultException, it tracks a PutCartDidFailEvent with the
 * manager's current cart and returns Unit.
 */
package es.bridavia.tienda.manager.cart;

import analytics.events.PutCartDidFailEvent;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartResultHandler implements Function1 {
    /**
     * Picks the branch taken in invoke; any int is accepted.
     */
    public final int variant;
    public final CartManagerImpl manager;

    public CartResultHandler(CartManagerImpl manager, int variant) {
        this.variant = variant;
        this.manager = manager;
    }

    public final Object invoke(Object obj) {
        int variant = this.variant;
        ResultException resultException = (ResultException) obj;
        // Variant 0 and every other variant track the same event, so the variant passed in does
        // not change what happens.
        switch (variant) {
            case 0:
                CartManagerImpl cartManagerImpl = this.manager;
                cartManagerImpl.tracker.track(new PutCartDidFailEvent(cartManagerImpl.cart, resultException));
                break;
            default:
                CartManagerImpl cartManagerImpl2 = this.manager;
                cartManagerImpl2.tracker.track(new PutCartDidFailEvent(cartManagerImpl2.cart, resultException));
                break;
        }
        return Unit.INSTANCE;
    }
}
