/*
 * Empty interface that ShoppingListDetailClickListener casts its owner through before casting it
 * to ShoppingListDetailFragment.
 */
package app.swipe.action;

public interface ShoppingListDetailEvents {
}
