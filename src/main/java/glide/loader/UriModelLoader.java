/*
 * Turns a content Uri into load data backed by a MediaStoreThumbFetcher. The fetcher receives both
 * delegate loaders, the requested width and height, the options and the data class, and the Uri
 * itself serves as the cache key. b() accepts a Uri only on API 29 or newer and only when l5.a_2.f
 * approves it.
 */
package glide.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import k5.g_2;

import q5.p_2;
import q5.q_2;

public final class UriModelLoader implements q_2 {
    public final Context context;
    public final q_2 uriLoader;
    public final q_2 streamLoader;
    public final Class dataClass;

    public UriModelLoader(Context context, q_2 uriLoader, q_2 streamLoader, Class dataClass) {
        // Stores the application context, so the loader does not keep a shorter-lived context such
        // as an activity.
        this.context = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final p_2 a(Object obj, int width, int height, g_2 options) {
        Uri uri = (Uri) obj;
        // Only the Uri goes into the key, so requests for different sizes of the same Uri share a
        // key.
        f6.b_2 key = new f6.b_2(uri);
        Object projection = MediaStoreThumbFetcher.PROJECTION;
        return new p_2(key, new MediaStoreThumbFetcher(this.context, this.uriLoader, this.streamLoader, uri, width, height, options, this.dataClass));
    }

    @Override
    public final boolean b(Object obj) {
        Uri uri = (Uri) obj;
        // On API levels below 29, false is returned before l5.a_2.f is ever called.
        return Build.VERSION.SDK_INT >= 29 && l5.a_2.f(uri);
    }
}
