/*
 * Base type shared by SearchItem and SuggestionItem; declares no members itself.
 */
package es.bridavia.tienda.modules.shoppinglist;

public abstract class ShoppingListItem {
}
