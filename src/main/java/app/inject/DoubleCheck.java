/*
 * Wraps a provider so its first result is computed once under a lock and then returned to every
 * caller. asLazy and doubleCheckOf return an argument that already has this behavior instead of
 * wrapping it again.
 */
package app.inject;

import java.util.Objects;

import lazy.LazyValue;

import org.slf4j.helpers.i;

public final class DoubleCheck implements InjectProvider, LazyValue {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile InjectProvider provider;

    public DoubleCheck(InjectProvider provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object localInstance = this.instance;
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = this.instance;
                if (localInstance == UNINITIALIZED) {
                    Object objGet = this.provider.get();
                    Object obj = this.instance;
                    // The lock is reentrant, so a recursive get on this same object from inside
                    // provider.get can set instance first. A different result then means a
                    // circular dependency, while the same object is accepted.
                    if (obj != UNINITIALIZED && obj != objGet) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + objGet + ". This is likely due to a circular dependency.");
                    }
                    this.instance = objGet;
                    // The provider is dropped once the value is set; later calls never reach it
                    // because instance no longer holds the marker.
                    this.provider = null;
                    localInstance = objGet;
                }
            }
        }
        return localInstance;
    }

    public static LazyValue asLazy(InjectProvider contextualProvider) {
        if (contextualProvider instanceof LazyValue) {
            return (LazyValue) contextualProvider;
        }
        return new DoubleCheck(Objects.requireNonNull(contextualProvider));
    }

    public static InjectProvider doubleCheckOf(InjectProvider provider) {
        // getClass throws NullPointerException on a null provider before any wrapping happens.
        provider.getClass();
        return provider instanceof DoubleCheck ? provider : new DoubleCheck(provider);
    }

    public static InjectProvider doubleCheckScoped(ScopedProvider provider) {
        return doubleCheckOf(i.b(provider));
    }
}
