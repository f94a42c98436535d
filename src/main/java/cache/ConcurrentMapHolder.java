package cache;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapHolder {
   /**
    * A raw-typed map. Like any ConcurrentHashMap, it rejects null keys and values.
    */
   public final ConcurrentHashMap entries = new ConcurrentHashMap();

   /** The same map, as the running performance traces by name (UnleashRemoteConfigManager). */
   @SuppressWarnings("unchecked")
   public final ConcurrentHashMap<String, com.google.firebase.perf.metrics.Trace> traces = entries;
}
