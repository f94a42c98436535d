package app.fragments.hilt;

/**
 * The injector of TpvHtmlFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface TpvHtmlFragmentInjector {
}
