/*
 * Lists the named elliptic curves on offer, secp256r1 ahead of secp384r1, as a fixed list built
 * once at class load.
 */
package app.tls.handshake;

import io.ktor.network.tls.extensions.NamedCurve;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class SupportedCurves {
   public static final List CURVES;

   static {
      NamedCurve secp256r1 = NamedCurve.secp256r1;
      NamedCurve secp384r1 = NamedCurve.secp384r1;
      CURVES = CollectionsKt.listOf(new NamedCurve[]{secp256r1, secp384r1});
   }
}
