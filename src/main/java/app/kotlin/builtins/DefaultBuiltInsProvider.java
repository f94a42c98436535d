/*
 * A singleton no-argument function that supplies a DefaultBuiltIns instance wherever a factory is
 * expected; each call touches ErrorModuleDescriptor first and then returns the value read from
 * DefaultBuiltIns.
 */
package app.kotlin.builtins;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorModuleDescriptor;

public final class DefaultBuiltInsProvider implements Function0 {
    public static final DefaultBuiltInsProvider INSTANCE = new DefaultBuiltInsProvider();

    public DefaultBuiltInsProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // reading the field makes sure ErrorModuleDescriptor is initialized
        ErrorModuleDescriptor errorModule = ErrorModuleDescriptor.a;
        return (DefaultBuiltIns) DefaultBuiltIns.f.getValue();
    }
}
