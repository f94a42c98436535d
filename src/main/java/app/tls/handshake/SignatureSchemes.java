/*
 * Keeps the ordered list of supported signature-and-hash pairs and resolves a pair of wire byte
 * values to a scheme. findSignatureScheme refuses anonymous signatures and then searches the
 * supported list. If no entry matches, it builds a new scheme from the hash and signature
 * algorithms whose codes match, with null as the third constructor argument. An unknown hash
 * throws, but an unknown signature yields null.
 */
package app.tls.handshake;

import errors.CoroutineErrors;

import io.ktor.network.tls.TLSException;
import io.ktor.network.tls.extensions.HashAlgorithm;
import io.ktor.network.tls.extensions.SignatureAlgorithm;
import io.ktor.network.tls.g_2;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;

public abstract class SignatureSchemes {
   public static final List SUPPORTED;

   static {
      HashAlgorithm sha384 = HashAlgorithm.SHA384;
      SignatureAlgorithm ecdsa = SignatureAlgorithm.ECDSA;
      // Each supported entry gets its own g_2 value as the third constructor argument, which the
      // fallback path in findSignatureScheme leaves null.
      g_2 ecdsaSha384Id = g_2.b;
      SignatureAndHash ecdsaSha384 = new SignatureAndHash(sha384, ecdsa, ecdsaSha384Id);
      HashAlgorithm sha256 = HashAlgorithm.SHA256;
      g_2 ecdsaSha256Id = g_2.c;
      SignatureAndHash ecdsaSha256 = new SignatureAndHash(sha256, ecdsa, ecdsaSha256Id);
      HashAlgorithm sha512 = HashAlgorithm.SHA512;
      SignatureAlgorithm rsa = SignatureAlgorithm.RSA;
      g_2 rsaSha512Id = g_2.d;
      SignatureAndHash rsaSha512 = new SignatureAndHash(sha512, rsa, rsaSha512Id);
      g_2 rsaSha384Id = g_2.e;
      SignatureAndHash rsaSha384 = new SignatureAndHash(sha384, rsa, rsaSha384Id);
      g_2 rsaSha256Id = g_2.f;
      SignatureAndHash rsaSha256 = new SignatureAndHash(sha256, rsa, rsaSha256Id);
      HashAlgorithm sha1 = HashAlgorithm.SHA1;
      g_2 rsaSha1Id = g_2.g;
      // Entries run ECDSA before RSA and, within each, the larger hash first; SHA-1 appears only
      // with RSA and comes last.
      SUPPORTED = CollectionsKt.listOf(new SignatureAndHash[]{ecdsaSha384, ecdsaSha256, rsaSha512, rsaSha384, rsaSha256, new SignatureAndHash(sha1, rsa, rsaSha1Id)});
   }

   public static final SignatureAndHash findSignatureScheme(byte hashValue, byte signatureValue) {
      // The anonymous check runs before any lookup, so an anonymous signature code goes to the
      // failure helper even when the hash byte is unknown.
      if (signatureValue != SignatureAlgorithm.ANON.a()) {
         // look among the supported schemes first
         Iterator iterator = ((Iterable)SUPPORTED).iterator();
         Object found;
         SignatureAndHash candidate;
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }
            found = iterator.next();
            candidate = (SignatureAndHash)found;
         } while (candidate.hash.a() != hashValue || candidate.signature.a() != signatureValue);

         SignatureAndHash scheme = (SignatureAndHash)found;
         // A pair with no supported entry, such as SHA-1 with ECDSA, reaches this fallback.
         if (scheme == null) {
            // otherwise build the scheme from the known hash and signature algorithms
            Iterator hashIterator = ((AbstractList)HashAlgorithm.g).iterator();
            Object hashFound;
            do {
               if (!hashIterator.hasNext()) {
                  hashFound = null;
                  break;
               }
               hashFound = hashIterator.next();
            } while (((HashAlgorithm)hashFound).a() != hashValue);
            HashAlgorithm hash = (HashAlgorithm)hashFound;
            if (hash == null) {
               // An unmatched hash code ends the handshake with a TLSException carrying the byte
               // value, while an unmatched signature code below only returns null.
               throw new TLSException(androidx.privacysandbox.ads.adservices.java.internal.a_2.r(hashValue, "Unknown hash algorithm: "), null);
            }

            Iterator signatureIterator = ((AbstractList)SignatureAlgorithm.f).iterator();
            Object signatureFound;
            do {
               if (!signatureIterator.hasNext()) {
                  signatureFound = null;
                  break;
               }
               signatureFound = signatureIterator.next();
            } while (((SignatureAlgorithm)signatureFound).a() != signatureValue);
            SignatureAlgorithm signature = (SignatureAlgorithm)signatureFound;
            if (signature == null) {
               return null;
            }

            // The scheme built here is a fresh object that is not added to SUPPORTED, so each
            // fallback call builds another one.
            scheme = new SignatureAndHash(hash, signature, null);
         }

         return scheme;
      } else {
         CoroutineErrors.failCheck("Anonymous signature not allowed.");
         return null;
      }
   }
}
