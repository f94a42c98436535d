/*
 * Value-style view state carrying an item count, with equality and hashing based only on that
 * count.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

public final class LoadingState implements ViewState {
    public final int numItems;

    public LoadingState(int i) {
        this.numItems = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        // Two states are equal exactly when their counts match, and hashCode returns the count
        // itself, so equal states always hash alike.
        return numItems == ((LoadingState) obj).numItems;
    }

    @Override
    public final int hashCode() {
        return numItems;
    }

    @Override
    public final String toString() {
        return com.google.android.recaptcha.internal.a_2.i(numItems, "Loading(numItems=", ")");
    }
}
