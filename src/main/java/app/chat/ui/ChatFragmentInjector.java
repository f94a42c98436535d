package app.chat.ui;

/**
 * The injector of ChatFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface ChatFragmentInjector {
}
