package es.bridavia.tienda.modules.main.shoppinglist;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker view for the shopping list detail screen. It adds nothing to BaseView.
 */
public interface ShoppingListDetailView extends BaseView {
    /** The list could not be loaded or changed: the reload view is offered. */
    default void showShoppingListError() {
        showReloadView();
    }

    /** Asks whether to delete the list (the confirmation answers the presenter). */
    void showDeleteShoppingListDialog();

    /** The list was deleted: the screen closes. */
    void onShoppingListDeleted();
}
