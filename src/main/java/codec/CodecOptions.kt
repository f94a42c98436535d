package codec

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.gif.GifOptions

/** Glide's GIF decoding options, as the app's Glide module sets them. */
object CodecOptions {
    @JvmField
    val DECODE_FORMAT: Option<DecodeFormat> = GifOptions.DECODE_FORMAT
}
