/*
 * Three callbacks: retry, show a message string, and signal that loading finished.
 */
package shoppinglists;

public interface ShoppingListsCallbacks {
    void onRetry();

    void showMessage(String str);

    void onLoaded();
}
