/*
 * Immutable value wrapper around one SortingMethod, with equality, hash code and string form all
 * derived from that single field.
 */
package app.swipe.action;

import es.bridavia.tienda.model.cart.SortingMethod;

public final class SortingMethodSelector {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortingMethodSelector)) {
            return false;
        }
        SortingMethodSelector sortingMethodSelector = (SortingMethodSelector) obj;
        // Compared with ==, so two selectors are equal only when they hold the same SortingMethod
        // reference.
        return this.sortingMethod == sortingMethodSelector.sortingMethod;
    }

    @Override
    public final int hashCode() {
        return this.sortingMethod.hashCode();
    }

    @Override
    public final String toString() {
        return "SortingMethodSelector(" + "sortingMethod=" + this.sortingMethod + ')';
    }

    public SortingMethodSelector(SortingMethod sortingMethod) {
        this.sortingMethod = sortingMethod;
    }

    public final SortingMethod sortingMethod;
}
