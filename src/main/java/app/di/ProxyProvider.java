package app.di;

import app.inject.InjectProvider;

import app.viewmodel.CloseableSet;

/**
 * Every get() returns a new CloseableSet; nothing is cached here.
 */
public final class ProxyProvider implements InjectProvider {
    @Override
    public final Object get() {
        return new CloseableSet();
    }
}
