/*
 * Holds one picker entry: the sorting method it selects plus two ints named text and
 * contentDescription. Equality, hashing and text output are all based on these values.
 */
package app.sorting;

import es.bridavia.tienda.model.cart.SortingMethod;

import scheduling.DelayedActions;

public final class PickerOption {
    public final int contentDescription;
    public final int text;
    public final SortingMethod value;

    public PickerOption(SortingMethod sortingMethod, int text, int contentDescription) {
        this.value = sortingMethod;
        this.text = text;
        this.contentDescription = contentDescription;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickerOption)) {
            return false;
        }
        PickerOption other = (PickerOption) obj;
        // Two options are equal only when the method, text and contentDescription all match.
        if (this.value.equals(other.value) && this.text == other.text && this.contentDescription == other.contentDescription) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31 multiplier. With value hash h, text 2 and contentDescription 3, the
        // result is (h*31+2)*31+3 = 961h+65.
        return (((this.value.hashCode() * 31) + this.text) * 31) + this.contentDescription;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PickerOption(value=");
        builder.append(this.value);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", contentDescription=");
        // The helper receives the builder, the number and the closing parenthesis to finish the
        // string.
        return DelayedActions.appendAndBuild(builder, this.contentDescription, ")");
    }
}
