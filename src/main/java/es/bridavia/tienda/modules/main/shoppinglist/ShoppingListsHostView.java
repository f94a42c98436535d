/*
 * Marker view type for the shopping-lists host, adding nothing to BaseView.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import es.bridavia.tienda.common.base.BaseView;

public interface ShoppingListsHostView extends BaseView {
}
