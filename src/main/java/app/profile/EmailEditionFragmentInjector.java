package app.profile;

/**
 * The injector of EmailEditionFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface EmailEditionFragmentInjector {
}
