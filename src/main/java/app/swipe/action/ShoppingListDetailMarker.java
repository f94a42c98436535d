/*
 * Empty interface that HiltFragment.inject casts the generated component to, before treating that
 * component as a FragmentComponent.
 */
package app.swipe.action;

public interface ShoppingListDetailMarker {
}
