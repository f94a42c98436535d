package es.bridavia.tienda.modules.address.fragment;

/**
 * The injector of AddressListFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface AddressListFragment_GeneratedInjector_FragmentGenInj {
}
