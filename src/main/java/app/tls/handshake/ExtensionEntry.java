/*
 * Pairs a TLS extension type with its data in an immutable holder; the constructor does not check
 * either field for null.
 */
package app.tls.handshake;

import io.ktor.network.tls.extensions.TLSExtensionType;

import app.io.ExtensionData;

public final class ExtensionEntry {
   public final TLSExtensionType type;
   public final ExtensionData data;

   public ExtensionEntry(TLSExtensionType type, ExtensionData data) {
      this.type = type;
      this.data = data;
   }
}
