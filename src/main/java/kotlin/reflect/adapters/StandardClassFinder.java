/*
 * Implements StdlibClassFinder with a module lookup of the fixed class id StandardClassIds.A,
 * exposed through one shared INSTANCE.
 */
package kotlin.reflect.adapters;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds;
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder;

public final class StandardClassFinder implements StdlibClassFinder {
    public static final StandardClassFinder INSTANCE = new StandardClassFinder();

    @Override
    public final ClassDescriptor a(ModuleDescriptor moduleDescriptor) {
        // Every call searches the given module for the same class id, so the result depends only
        // on the module passed in.
        return FindClassInModuleKt.a(moduleDescriptor, StandardClassIds.A);
    }
}
