package app.shoppinglist.search;

/**
 * The injector of SearchProductsToAddShoppingListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface SearchProductsFragmentInjector {
}
