package app.fragments.hilt;

/**
 * The fragment component as the Hilt bottom sheets (InjectedBottomSheetDialogFragment) see it:
 * app.di.FragmentComponent implements it.
 */
public interface BottomSheetFragmentInjector {
}
