package app.cart.callbacks;

/**
 * The injector of ReviewOrderLinesFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface AddressListView {
}
