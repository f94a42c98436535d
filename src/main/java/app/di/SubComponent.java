package app.di;

import app.inject.InjectProvider;
import app.inject.MemoizedProviders;

/**
 * Retained-scope component tied to the app-wide graph.
 */
public final class SubComponent implements app.entrypoint.RetainedEntryPoint, app.entrypoint.LifecycleEntryPoint,
        app.component.GeneratedComponent {
    public final AppComponent graph;
    public final SubComponent self;
    public final InjectProvider lazyProvider;

    public SubComponent(final AppComponent graph) {
        final SubComponent self = this;
        this.self = self;
        this.graph = graph;
        // ProxyProvider makes a new set on every call. This wrapper decides whether one instance
        // is shared.
        final InjectProvider lazyProvider = MemoizedProviders.doubleCheckOf(new ProxyProvider());
        this.lazyProvider = lazyProvider;
    }
}
