package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Declares nothing beyond BaseView.
 */
public interface AddShoppingListView extends BaseView {
}
