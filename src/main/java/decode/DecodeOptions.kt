package decode

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.bitmap.Downsampler

/** Glide's bitmap decoding options (Downsampler's), as the app's Glide module sets them. */
object DecodeOptions {
    @JvmField
    val DECODE_FORMAT: Option<DecodeFormat> = Downsampler.DECODE_FORMAT

    /** Whether bitmaps may be decoded into hardware memory. */
    @JvmField
    val BOOLEAN_OPTION: Option<Boolean> = Downsampler.ALLOW_HARDWARE_CONFIG
}
