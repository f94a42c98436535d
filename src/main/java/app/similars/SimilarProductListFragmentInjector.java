package app.similars;

/**
 * The injector of SimilarProductListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface SimilarProductListFragmentInjector {
}
