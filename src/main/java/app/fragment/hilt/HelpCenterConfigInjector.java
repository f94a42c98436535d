package app.fragment.hilt;

/**
 * The injector of HiltBaseFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface HelpCenterConfigInjector {
}
