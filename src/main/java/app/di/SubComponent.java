/*
 * Serves as the activity-retained component over the app graph. Its builder creates a new
 * AppComponentImpl on each build, passing the graph and this instance, so every activity component
 * built from it shares it. The retained lifecycle comes from a provider made once in the
 * constructor: ProxyProvider, which makes a new lifecycle on each get, wrapped by
 * DoubleCheck.doubleCheckOf.
 */
package app.di;

import app.inject.InjectProvider;
import app.inject.DoubleCheck;
import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class SubComponent implements app.entrypoint.RetainedEntryPoint, app.entrypoint.LifecycleEntryPoint,
        GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent graph;
    /**
     * Holds this same instance.
     */
    public final SubComponent self;
    public final InjectProvider lazyProvider;

    public SubComponent(final AppComponent graph) {
        final SubComponent self = this;
        this.self = self;
        this.graph = graph;
        // Made once per SubComponent, so each retained component has its own lifecycle provider.
        final InjectProvider lazyProvider = DoubleCheck.doubleCheckOf(new ProxyProvider());
        this.lazyProvider = lazyProvider;
    }

    /** Builds the component of one activity, kept by the activity's component manager. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponentImpl(graph, SubComponent.this);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Reads through the wrapped provider on every call, and the cast relies on that provider
        // yielding ActivityRetainedLifecycle instances.
        return (ActivityRetainedLifecycle) lazyProvider.get();
    }
}
