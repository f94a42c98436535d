package es.bridavia.tienda.modules.order;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker view for the order line list; the presenter casts it to OrderLineListFragment.
 */
public interface OrderLineListView extends BaseView {
    // The blocking loading dialog, shown while the order is repeated into the cart.

    void showLoadingDialog();

    void hideLoadingDialog();
}
