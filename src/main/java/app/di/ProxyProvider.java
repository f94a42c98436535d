package app.di;

import app.inject.InjectProvider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Every get() returns a new retained lifecycle; nothing is cached here.
 */
public final class ProxyProvider implements InjectProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
