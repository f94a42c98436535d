package app.startup;

/**
 * The injector of StartupFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface StartupFragmentInjector {
}
