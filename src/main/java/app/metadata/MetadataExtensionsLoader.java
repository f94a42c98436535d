/*
 * Invoking the shared instance returns every MetadataExtensions implementation registered as a
 * Java service, found through the class loader of MetadataExtensions itself.
 */
package app.metadata;

import errors.CoroutineErrors;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.MetadataExtensions;

public final class MetadataExtensionsLoader implements Function0 {
    public static final MetadataExtensionsLoader INSTANCE = new MetadataExtensionsLoader();

    public MetadataExtensionsLoader() {
    }

    @Override
    public final Object invoke() {
        MetadataExtensions.Companion companion = MetadataExtensions.Companion.a;
        ServiceLoader loader = ServiceLoader.load(MetadataExtensions.class, MetadataExtensions.class.getClassLoader());
        List extensions = CollectionsKt.toList(loader);
        // An empty list means no provider entries were visible, so CoroutineErrors.fail is called
        // with a diagnostic; null is returned only if that call returns normally.
        if (!extensions.isEmpty()) {
            return extensions;
        }
        CoroutineErrors.fail("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
        return null;
    }
}
