/*
 * Builds load data for a URL model and pairs it with an HTTP fetcher that takes its timeout from
 * the request options. When a model cache is present, the URL is first looked up under a key built
 * from it. A hit replaces the argument with the cached instance, so repeated loads share one
 * object. A miss stores the argument for later calls.
 */
package glide.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import g6.l_2;

import java.util.ArrayDeque;

import k5.f_2;

import n0.g_2;

import q5.n_2;
import q5.o;
import q5.p_2;
import q5.q_2;

public final class HttpGlideUrlLoader implements q_2 {
    /**
     * Request option keyed by this name and created with 2500, read in a() to give the fetcher its
     * timeout.
     */
    public static final f_2 TIMEOUT = f_2.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final g_2 modelCache;

    public HttpGlideUrlLoader(g_2 modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final p_2 a(Object obj, int width, int height, k5.g_2 options) {
        q5.g_2 url = (q5.g_2) obj;
        // With no cache, the lookup is skipped and the URL passed in goes to the fetcher
        // unchanged.
        g_2 cache = this.modelCache;
        if (cache != null) {
            l_2 lruCache = (n_2) cache.b;
            o key = o.a(url);
            Object cached = lruCache.a(key);
            // The lookup key is handed back to a static deque shared across calls, so the offer is
            // made under that deque's lock.
            ArrayDeque arrayDeque = o.b;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            q5.g_2 cachedUrl = (q5.g_2) cached;
            // On a miss, a fresh key is built for the put because the first key has already been
            // handed to the deque.
            if (cachedUrl == null) {
                lruCache.d(o.a(url), url);
            } else {
                url = cachedUrl;
            }
        }
        return new p_2(url, new HttpUrlFetcher(url, ((Integer) options.c(TIMEOUT)).intValue()));
    }

    @Override
    public final boolean b(Object obj) {
        q5.g_2 url = (q5.g_2) obj;
        return true;
    }
}
