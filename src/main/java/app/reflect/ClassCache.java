/*
 * Keeps one value per Class in a concurrent map, computed by the given factory on first request
 * and reused afterwards.
 */
package app.reflect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.CacheByClass;

public final class ClassCache extends CacheByClass {
    public final Function1 factory;
    public final ConcurrentHashMap cache;

    public ClassCache(final Function1 function1) {
        factory = function1;
        cache = new ConcurrentHashMap();
    }

    /**
     * Two threads may both run the factory for the same class, but putIfAbsent makes them return
     * one stored value. A null class throws at getClass, and the factory must not return null,
     * because ConcurrentHashMap rejects null values.
     */
    public final Object a(final Class klass) {
        klass.getClass();
        var concurrentMap = cache;
        Object value = concurrentMap.get(klass);
        if (value == null) {
            value = factory.invoke(klass);
            // Another thread may have stored a value first; that one wins.
            Object value2 = concurrentMap.putIfAbsent(klass, value);
            if (value2 != null) {
                value = value2;
            }
        }
        return value;
    }
}
