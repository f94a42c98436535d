package app.home;

/**
 * The injector of EditionGarvaNixListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface EditionGarvaNixComponent {
}
