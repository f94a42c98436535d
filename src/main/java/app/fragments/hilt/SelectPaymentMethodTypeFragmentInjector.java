package app.fragments.hilt;

/**
 * The injector of SelectPaymentMethodTypeFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface SelectPaymentMethodTypeFragmentInjector {
}
