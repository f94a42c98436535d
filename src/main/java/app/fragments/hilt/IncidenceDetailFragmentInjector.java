package app.fragments.hilt;

/**
 * The injector of IncidenceDetailFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface IncidenceDetailFragmentInjector {
}
