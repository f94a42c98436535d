package codec

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options

/** Writes a decoded resource to a file, and says how (Glide's resource encoder). */
interface ResourceWriter : Encoder<Any> {
    fun getEncodeStrategy(options: Options): EncodeStrategy
}
