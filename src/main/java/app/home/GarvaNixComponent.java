package app.home;

/**
 * The injector of GarvaNixFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface GarvaNixComponent {
}
