/*
 * Builds a c_2 from a SizedPool of the requested size, the fixed value 10, the given producer and
 * one f_2 buffer pool that every call shares.
 */
package app.pool;

import com.android.volley.toolbox.f_2;

import pools.SizedPool;

public abstract class CacheFactory {

    public static final f_2 bufferPool = new f_2(23);

    public static io.ktor.client.plugins.api.c_2 create(int size, Producer producer) {
        return new io.ktor.client.plugins.api.c_2(
            new SizedPool(size), 10, producer, bufferPool);
    }
}
