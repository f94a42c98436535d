package bitmap

import android.graphics.Bitmap
import pool.BitmapCache

// Glide's bitmap resource and encoder under the names app.holder.TaggedHolder uses.
typealias BitmapResource = com.bumptech.glide.load.resource.bitmap.BitmapResource
typealias BitmapWriter = com.bumptech.glide.load.resource.bitmap.BitmapEncoder

/**
 * Told by a bitmap decoder when it has read the image's bounds (reset) and when it has decoded
 * the bitmap (onDecodeComplete, which may hand the bitmap back to the pool and fail).
 */
interface DecodeListener {
    fun reset()

    fun onDecodeComplete(cachedBitmap: Bitmap?, pool: BitmapCache)
}
