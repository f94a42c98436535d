package app.shoppinglist.ui;

/**
 * The injector of AddShoppingListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface AddShoppingListFragmentInjector {
}
