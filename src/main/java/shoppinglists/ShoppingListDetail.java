package shoppinglists;

/**
 * The injector of ShoppingListsFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface ShoppingListDetail {
}
