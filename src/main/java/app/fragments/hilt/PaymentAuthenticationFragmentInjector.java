package app.fragments.hilt;

/**
 * The injector of PaymentAuthenticationFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface PaymentAuthenticationFragmentInjector {
}
