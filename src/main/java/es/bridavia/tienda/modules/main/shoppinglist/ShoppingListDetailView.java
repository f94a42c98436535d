package es.bridavia.tienda.modules.main.shoppinglist;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker view for the shopping list detail screen. It adds nothing to BaseView.
 */
public interface ShoppingListDetailView extends BaseView {
}
