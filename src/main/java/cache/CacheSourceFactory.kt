package cache

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * Where the home screen's videos are read from: a disk cache in front of the network, so a video
 * that loops or scrolls back into view is not downloaded again.
 */
class CacheSourceFactory(context: Context) : DataSource.Factory {

    private val factory = CacheDataSource.Factory()
        .setCache(cache(context.applicationContext))
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))

    override fun createDataSource(): DataSource = factory.createDataSource()

    companion object {
        private const val MAX_BYTES = 100L * 1024 * 1024

        /** One cache per process: the cache folder can't be opened twice. */
        private var cache: SimpleCache? = null

        @Synchronized
        private fun cache(context: Context): SimpleCache =
            cache ?: SimpleCache(
                File(context.cacheDir, "home_videos"),
                LeastRecentlyUsedCacheEvictor(MAX_BYTES),
                StandaloneDatabaseProvider(context),
            ).also { cache = it }
    }
}
