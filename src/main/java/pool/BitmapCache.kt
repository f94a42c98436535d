package pool

/** Glide's pool of reusable bitmaps. */
typealias BitmapCache = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
