/*
 * View contract for shopping-list search, adding nothing to BaseView.
 */
package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.common.base.BaseView;

public interface ShoppingListSearchView extends BaseView {
}
