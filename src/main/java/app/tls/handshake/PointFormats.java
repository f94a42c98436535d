/*
 * Fixes the elliptic-curve point formats on offer, built once at class load: uncompressed first,
 * then the two ANSI X9.62 compressed forms for prime and characteristic-2 curves.
 */
package app.tls.handshake;

import io.ktor.network.tls.extensions.PointFormat;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class PointFormats {
   public static final List SUPPORTED;

   static {
      PointFormat uncompressed = PointFormat.UNCOMPRESSED;
      PointFormat compressedPrime = PointFormat.ANSIX962_COMPRESSED_PRIME;
      PointFormat compressedChar2 = PointFormat.ANSIX962_COMPRESSED_CHAR2;
      SUPPORTED = CollectionsKt.listOf(new PointFormat[]{uncompressed, compressedPrime, compressedChar2});
   }
}
