/*
 * Keeps resources in memory up to a size budget measured by each resource's own size, passes each
 * removed entry to an attached bitmapPool when one is set, and shrinks itself when the system asks
 * it to trim memory.
 */
package app.imagecache;

import app.resource.CachedResource;
import app.util.LruCacheBase;

/** Internal cache for engine resources. */
public final class LruResourceCache extends LruCacheBase {

  public com.bumptech.glide.load.engine.b_2 bitmapPool;

  public LruResourceCache(long size) {
    super(size);
  }

  @Override
  public int sizeOf(Object item) {
    CachedResource resource = (CachedResource) item;
    // A null entry still counts as 1, so it takes up part of the budget.
    if (resource == null) {
      return 1;
    }
    return resource.getSize();
  }

  @Override
  public void entryRemoved(Object key, Object oldValue) {
    CachedResource resource = (CachedResource) oldValue;
    com.bumptech.glide.load.engine.b_2 bitmapPool = this.bitmapPool;
    if (bitmapPool != null && resource != null) {
      bitmapPool.e.s(resource, true);
    }
  }

  public void trimMemory(int level) {
    // BACKGROUND and above empties the cache, while UI_HIDDEN or RUNNING_CRITICAL halves it; for
    // example, a 100 MB limit trims to 50 MB. Lower levels such as RUNNING_LOW change nothing.
    if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      trimToSize(0L);
    } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      long maxSize;
      // Reads maxSize while holding the cache's monitor, so it sees the current value.
      synchronized (this) {
        maxSize = this.maxSize;
      }
      trimToSize(maxSize / 2L);
    }
  }
}
