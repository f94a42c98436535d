package es.bridavia.tienda.modules.address.fragment;

/**
 * The injector of AddressPickerFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface AddressPickerFragment_GeneratedInjector_FragmentGenInj {
}
