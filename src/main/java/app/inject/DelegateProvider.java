/*
 * Memoizes the first result of a wrapped InjectProvider: get calls the delegate once, stores its
 * result in value and drops the delegate, so later calls return the stored object. The
 * UNINITIALIZED marker stands for the not-yet-fetched state, which lets a null result be cached as
 * well.
 */
package app.inject;

import javax.inject.Provider;

import org.slf4j.helpers.i;

public final class DelegateProvider implements InjectProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile InjectProvider delegate;
    public volatile Object value;

    @Override // javax.inject.Provider
    public final Object get() {
        Object objGet = this.value;
        Object obj = UNINITIALIZED;
        if (objGet == obj) {
            Provider provider = this.delegate;
            if (provider == null) {
                objGet = this.value;
            } else {
                objGet = provider.get();
                // Writing value before clearing delegate means a reader that sees delegate as null
                // also sees the stored value.
                this.value = objGet;
                this.delegate = null;
            }
        }
        return objGet;
    }

    public static InjectProvider wrap(InjectProvider delegate) {
        if (!(delegate instanceof DelegateProvider) && !(delegate instanceof DoubleCheck)) {
            DelegateProvider delegateProvider = new DelegateProvider();
            delegateProvider.value = UNINITIALIZED;
            delegateProvider.delegate = delegate;
            return delegateProvider;
        }
        return delegate;
    }

    public static InjectProvider wrapScoped(ScopedProvider provider) {
        return wrap(i.b(provider));
    }
}
