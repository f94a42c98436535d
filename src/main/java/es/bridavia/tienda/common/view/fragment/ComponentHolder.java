package es.bridavia.tienda.common.view.fragment;

/**
 * Marker implemented by the component that injects the fragment.
 */
public interface ComponentHolder {
}
