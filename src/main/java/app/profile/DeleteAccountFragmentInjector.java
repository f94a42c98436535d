package app.profile;

/**
 * The injector of DeleteAccountFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface DeleteAccountFragmentInjector {
}
