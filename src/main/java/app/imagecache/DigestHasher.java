/*
 * Pairs a MessageDigest with a single Releasable made at construction; acquire hands back that
 * same Releasable on every call.
 */
package app.imagecache;

import app.pool.Releasable;
import app.pool.ResourceSource;

import java.security.MessageDigest;

public final class DigestHasher implements ResourceSource {

  public final Releasable digest = new Releasable();
  public final MessageDigest messageDigest;

  public DigestHasher(MessageDigest messageDigest) {
    this.messageDigest = messageDigest;
  }

  @Override
  public Releasable acquire() {
    return digest;
  }
}
