/*
 * Exposes a caller-given key and value unchanged as a named value. The key must be non-null, while
 * the value may be null.
 */
package userproperties;

import analytics.NamedValue;

public final class KeyValueProperty extends NamedValue {
    public final String key;
    public final Object value;

    public KeyValueProperty(String str, Object obj) {
        super();
        // getClass() throws NullPointerException on a null key before any field is set.
        str.getClass();
        this.key = str;
        this.value = obj;
    }

    @Override
    public final String name() {
        return this.key;
    }

    @Override
    public final Object value() {
        return this.value;
    }
}
