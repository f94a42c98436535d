package app.order.callbacks;

/**
 * The injector of OrderLineListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface OrderLineListFragmentInjector {
}
