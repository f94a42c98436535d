package onboarding;

/**
 * The injector of ClosestShopListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface AlgoliaTracker {
}
