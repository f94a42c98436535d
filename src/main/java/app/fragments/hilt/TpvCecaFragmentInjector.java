package app.fragments.hilt;

/**
 * The injector of TpvCecaFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface TpvCecaFragmentInjector {
}
