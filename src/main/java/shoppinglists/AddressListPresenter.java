package shoppinglists;

/**
 * The injector of GarvaNixTabFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface AddressListPresenter {
}
