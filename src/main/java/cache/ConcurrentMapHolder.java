package cache;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapHolder {
   /**
    * A raw-typed map. Like any ConcurrentHashMap, it rejects null keys and values.
    */
   public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
