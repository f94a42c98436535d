package app.shoppinglist.ui;

import app.shoppinglist.ShoppingListWithCheck;

/**
 * The add-to-list sheet as its rows know it (AddProductToShoppingListAdapter): the "new list" row
 * and the rows of the customer's lists.
 */
public interface ShoppingListSelectionListener {
    void onNewShoppingListClick();

    void onShoppingListClick(ShoppingListWithCheck shoppingList);
}
