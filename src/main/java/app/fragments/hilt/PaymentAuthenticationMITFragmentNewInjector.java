package app.fragments.hilt;

/**
 * The injector of PaymentAuthenticationMITFragmentNew: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface PaymentAuthenticationMITFragmentNewInjector {
}
