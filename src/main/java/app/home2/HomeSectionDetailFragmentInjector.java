package app.home2;

/**
 * The injector of HomeSectionDetailFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface HomeSectionDetailFragmentInjector {
}
