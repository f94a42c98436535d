/*
 * Callback that receives a quantity transition as its previous and new state.
 */
package app.quantity.view;

import es.bridavia.tienda.common.view.widgets.QuantityState;

public interface QuantityStateListener {
    void onQuantityChanged(QuantityState oldState, QuantityState newState);
}
