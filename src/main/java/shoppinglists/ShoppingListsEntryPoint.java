package shoppinglists;

/**
 * The segmented shopping lists fragment's attach code casts the fragment's component to this type,
 * then to FragmentComponent.
 */
public interface ShoppingListsEntryPoint {
}
