package es.bridavia.tienda.modules.address.fragment;

/**
 * The injector of AddressMapFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface AddressMapFragment_GeneratedInjector_FragmentGenInj {
}
