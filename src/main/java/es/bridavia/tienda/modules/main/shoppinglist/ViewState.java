/*
 * Common type for the shopping-list screen states; its constant gives every implementation the
 * ViewStateTypes singleton.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

public interface ViewState {
    /**
     * Interface fields are implicitly public, static and final, so this is one shared reference
     * and not per-instance state.
     */
    ViewStateTypes stateTypes = ViewStateTypes.INSTANCE;
}
