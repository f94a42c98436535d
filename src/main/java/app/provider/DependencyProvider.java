package app.provider;

import app.inject.InjectProvider;

/**
 * One binding of the app-wide graph, by id. The object is built on the first get(), through the
 * component, and the same object is returned from then on.
 */
public final class DependencyProvider<T> implements InjectProvider {
    private static final Object UNINITIALIZED = new Object();

    public final Bindings component;
    public final int id;
    private volatile Object instance = UNINITIALIZED;

    public DependencyProvider(Bindings component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = component.build(id);
                    instance = result;
                }
            }
        }
        return (T) result;
    }
}
