package search;

/**
 * The injector of SearchProductListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface SearchProductListFragmentInjector {
}
