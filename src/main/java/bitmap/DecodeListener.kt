package bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * Told by a bitmap decoder when it has read the image's bounds (reset) and when it has decoded
 * the bitmap (onDecodeComplete, which may hand the bitmap back to the pool and fail).
 */
interface DecodeListener {
    fun reset()

    fun onDecodeComplete(cachedBitmap: Bitmap?, pool: BitmapPool)
}
