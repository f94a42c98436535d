package app.inject;

import javax.inject.Provider;

import app.provider.Bindings;
import app.provider.DependencyProvider;

/**
 * Common provider type for this package; create gives the app-wide graph's provider for a binding id.
 */
public interface InjectProvider extends Provider {
    /** The component's provider for the binding id; the same provider on every call. */
    static DependencyProvider create(Bindings component, int id) {
        return component.binding(id);
    }
}
