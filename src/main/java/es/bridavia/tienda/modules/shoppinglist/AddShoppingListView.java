package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Declares nothing beyond BaseView.
 */
public interface AddShoppingListView extends BaseView {
    /** The list is created: the screen closes with it as its result. */
    void finishWithResult(String shoppingListId, String shoppingListName);
}
