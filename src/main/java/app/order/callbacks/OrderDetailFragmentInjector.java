package app.order.callbacks;

/**
 * The injector of OrderDetailFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface OrderDetailFragmentInjector {
}
