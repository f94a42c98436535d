package app.order.callbacks;

/**
 * The injector of OrderCompletedFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface OrderCompletedFragmentInjector {
}
