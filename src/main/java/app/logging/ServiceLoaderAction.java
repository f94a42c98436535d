package app.logging;

import provider.LoggingProvider;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

/**
 * Loads LoggingProvider instances through a ServiceLoader using the given
 * class loader.
 */
public final class ServiceLoaderAction implements PrivilegedAction {
   public final ClassLoader classLoader;

   public ServiceLoaderAction(ClassLoader classLoader) {
      this.classLoader = classLoader;
   }


   @Override
   public final Object run() {
      // Loading is lazy. Providers are found and created only when the returned loader is
      // iterated.
      return ServiceLoader.load(LoggingProvider.class, classLoader);
   }
}
