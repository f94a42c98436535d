/*
 * Finds the file cached for a key and stores new data under a key.
 */
package app.imagecache;

import app.keys.CacheKey;

import java.io.File;

public interface DiskCache {

  File getResourceFile(CacheKey key);

  void put(CacheKey key, io.ktor.client.plugins.api.c_2 writer);
}
