package es.bridavia.tienda.modules.address.fragment;

/**
 * The injector of AutocompletedAddressListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface AutocompletedAddressListFragmentInjector {
}
