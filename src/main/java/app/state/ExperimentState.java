package app.state;

import android.app.Application;

import app.di.DataSourceComponent;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies a component to Hilt's component manager on first use. Kind 6 is the application's: the
 * app-wide graph (app.di.AppComponent) built for the application passed as owner.
 */
public final class ExperimentState implements ComponentSupplier {
    public final Object owner;
    public final int kind;

    public ExperimentState(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 6:
                return DataSourceComponent.create((Application) owner);
            default:
                throw new IllegalStateException("No component of kind " + kind);
        }
    }
}
