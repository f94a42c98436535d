/*
 * View contract for the shopping-lists screen: opening a list by a String, a loading state, and
 * showing a list of entries.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import java.util.List;

import es.bridavia.tienda.common.base.BaseView;

public interface ShoppingListsView extends BaseView {
    void openShoppingList(String str);

    void showLoading();

    void showShoppingLists(List<Object> list);
}
