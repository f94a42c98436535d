package app.sections;

/**
 * The injector of SectionGenericListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface SectionGenericListFragmentInjector {
}
