/*
 * Provider that always returns the one object it was built with.
 */
package app.inject;

import app.text2.ErrorReporter2;

import lazy.LazyValue;

public final class InstanceFactory implements ScopedProvider, LazyValue {
    public final Object value;

    public InstanceFactory(Object obj) {
        this.value = obj;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return this.value;
    }

    public static InstanceFactory of(Object instance) {
        if (instance != null) {
            return new InstanceFactory(instance);
        }
        // A null instance is reported instead of wrapped; if report returns normally, of returns
        // null.
        ErrorReporter2.report("instance cannot be null");
        return null;
    }
}
