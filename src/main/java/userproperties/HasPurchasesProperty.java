/*
 * A named value that always reports "has_purchases" as true. It cannot express false.
 */
package userproperties;

import analytics.NamedValue;

public final class HasPurchasesProperty extends NamedValue {
    public HasPurchasesProperty() {
        super();
    }

    @Override
    public final String name() {
        return "has_purchases";
    }

    @Override
    public final Object value() {
        return Boolean.TRUE;
    }
}
