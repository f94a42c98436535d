package app.chat.ui;

/**
 * The injector of CustomerSupportActionListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface CustomerSupportActionListFragmentInjector {
}
