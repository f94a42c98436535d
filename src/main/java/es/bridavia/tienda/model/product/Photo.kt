/*
 * Holds three required image addresses for one photo, at thumbnail, regular and zoom sizes, with
 * url reading through to regular. PhotoSerializer decodes through the seen-mask constructor and
 * encodes through the companion's write, using element indices 0, 1 and 2 for thumbnail, regular
 * and zoom.
 */
package es.bridavia.tienda.model.product

import app.product.serializers.PhotoSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The decoding constructor takes seen as its third parameter, between regular and zoom, so the
 * serializer must pass arguments in that order. Its mask check runs in the first argument, before
 * any !!. Input lacking regular gives seen 5; 5 and 7 is 5, not 7, so decoding fails.
 */
@Serializable(with = PhotoSerializer::class)
class Photo(@Expose @SerializedName("thumbnail") val thumbnail: String,
            @Expose @SerializedName("regular") val regular: String,
            @Expose @SerializedName("zoom") val zoom: String) : java.io.Serializable {

        /** The photo's address as its tap reports it (the regular size). */
        val url: String get() = regular

        override fun toString(): String {
                return "Photo(thumbnail=$thumbnail, regular=$regular, zoom=$zoom)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Photo) return false

                if (thumbnail != other.thumbnail) return false
                if (regular != other.regular) return false
                if (zoom != other.zoom) return false

                return true
        }

        override fun hashCode(): Int {
                // url is derived from regular, so leaving it out of equality and hashing loses
                // nothing.
                var result = thumbnail.hashCode()
                result = 31 * result + regular.hashCode()
                result = 31 * result + zoom.hashCode()
                return result
        }

    /** For PhotoSerializer: seen has bit i set for each element i read; all three are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(thumbnail: String?, regular: String?, seen: Int, zoom: String?) : this(
        thumbnail.also { if (seen and 7 != 7) throwMissingFieldException(seen, 7, PhotoSerializer.INSTANCE.descriptor) }!!,
        regular!!,
        zoom!!,
    )

    companion object {
        @JvmStatic
        fun write(self: Photo, output: CompositeEncoder, desc: SerialDescriptor) {
            // All three sizes are always written, so encoded output always sets the full mask 7.
            output.encodeStringElement(desc, 0, self.thumbnail)
            output.encodeStringElement(desc, 1, self.regular)
            output.encodeStringElement(desc, 2, self.zoom)
        }
    }
}
