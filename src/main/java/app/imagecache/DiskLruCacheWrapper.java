package app.imagecache;

import android.util.Log;

import app.common.ItemList;
import app.diskcache.LruFileCache;
import app.events.ChannelEventListener;
import app.keys.CacheKey;
import app.keys.DataEncoder;
import app.keys.EncodeOptions;

import com.bumptech.glide.m_2;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * A wrapper for a {@link LruFileCache} that creates a single instance for all operations, turns keys
 * into safe file names and makes puts for the same key wait for each other.
 */
public final class DiskLruCacheWrapper implements DiskCache {

  public final ItemList safeKeyGenerator;
  public final File directory;
  public final long maxSize;
  public LruFileCache diskLruCache;
  public final ItemList keyLocker =
      new ItemList(27);

  public DiskLruCacheWrapper(File directory) {
    this.directory = directory;
    // 250 * 1024 * 1024 = 262,144,000 bytes. The final long factor makes the product a long.
    this.maxSize = 250 * 1024 * 1024L;
    this.safeKeyGenerator = new ItemList(28);
  }

  @Override
  public File getResourceFile(CacheKey key) {
    File result = null;
    // Lookups and puts derive the same safe key, so a file written by put is found here.
    String safeKey = safeKeyGenerator.getSafeKey(key);
    if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
      Objects.toString(key);
    }
    try {
      ChannelEventListener value = getDiskCache().get(safeKey);
      if (value != null) {
        // The entry payload is a File array, and its first element is the cached file.
        result = ((File[]) value.payload)[0];
      }
    } catch (IOException e) {
      // A read failure is treated as a cache miss.
    }
    return result;
  }

  /**
   * Opens the cache lazily on first use. Synchronized so that concurrent callers share one
   * instance.
   */
  public synchronized LruFileCache getDiskCache() throws IOException {
    if (diskLruCache == null) {
      diskLruCache = LruFileCache.open(directory, maxSize);
    }
    return diskLruCache;
  }

  @Override
  public void put(CacheKey key, io.ktor.client.plugins.api.c_2 writer) {
    // We want to make sure that puts block so that data is available when put completes. We may
    // actually not write any data if we find that data is written by the time we acquire the lock.
    String safeKey = safeKeyGenerator.getSafeKey(key);
    LockEntry entry;
    synchronized (keyLocker) {
      // One entry per key is shared under the map's monitor. count records how many callers hold
      // or wait on it.
      entry = (LockEntry) ((HashMap) keyLocker.locks).get(safeKey);
      if (entry == null) {
        entry = ((ObjectPool) keyLocker.pool).obtain();
        ((HashMap) keyLocker.locks).put(safeKey, entry);
      }
      entry.count++;
    }
    // Locked outside the map monitor, so a slow put for one key never blocks puts for other keys.
    entry.lock.lock();
    try {
      if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
        Objects.toString(key);
      }

      try {
        // We assume we only need to put once, so if data was written while we were trying to get
        // the lock, we can simply abort.
        LruFileCache diskCache = getDiskCache();
        ChannelEventListener value = diskCache.get(safeKey);
        if (value != null) {
          return;
        }

        m_2 editor = diskCache.edit(safeKey);
        // A null editor is treated as a second put running for the same key.
        if (editor == null) {
          throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
        }
        try {
            File file = editor.c();
            DataEncoder encoder = (DataEncoder) writer.b;
            Object model = writer.c;
            EncodeOptions options  = (EncodeOptions) writer.d;
            if (encoder.encode(model, file, options)) {
                // Commits only when encoding succeeds. Setting editor.a marks the commit so the
                // rollbacks below skip it.
                LruFileCache.completeEdit((LruFileCache) editor.d, editor, true);
                editor.a = true;
            }
        } catch (Throwable e) {
            // Roll back an uncommitted edit without hiding the original failure.
            if (!editor.a) {
                try {
                    editor.a();
                } catch (IOException abortFailure) {
                }
            }
            throw e;
        }
        // An edit that was not committed is rolled back, so no partial file stays cached.
        if (!editor.a) {
            editor.a();
        }
      } catch (IOException e) {
        // A failed write only means the data is not cached.
      }
    } finally {
      // Runs on every path, including the early return and exceptions, so the key's entry is
      // always given back.
      keyLocker.release(safeKey);
    }
  }
}
