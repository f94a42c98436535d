package app.provider;

import app.di.DataSourceComponent;
import app.inject.InjectProvider;

/**
 * One binding of the app-wide graph, by id. The object is built on the first get(), through the
 * component, and the same object is returned from then on.
 */
public final class DependencyProvider implements InjectProvider {
    private static final Object UNINITIALIZED = new Object();

    public final DataSourceComponent component;
    public final int id;
    private volatile Object instance = UNINITIALIZED;

    public DependencyProvider(DataSourceComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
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
        return result;
    }
}
