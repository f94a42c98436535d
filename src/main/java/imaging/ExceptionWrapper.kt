package imaging

/** Glide's input stream that keeps the exception a read failed with (exception). */
typealias ExceptionWrapper = com.bumptech.glide.util.ExceptionPassthroughInputStream
