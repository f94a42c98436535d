/*
 * Holds only the shared INSTANCE; the class declares no other members.
 */
package es.bridavia.tienda.modules.shoppinglist;

public final class ShoppingListUtils {
    public static final ShoppingListUtils INSTANCE = new ShoppingListUtils();
}
