package app.home;

/**
 * The injector of HomeFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface HomeComponent {
}
