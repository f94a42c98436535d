/*
 * Maps ProductStatus to and from a JSON string with kotlinx.serialization, and only
 * TEMPORARILY_UNAVAILABLE has a wire value. The descriptor declares a primitive string, so formats
 * treat the field as a plain string.
 */
package app.product.serializers

import es.bridavia.tienda.model.product.ProductStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProductStatusSerializer : KSerializer<ProductStatus?> {

  /** The same object, under the name the Java serializers read it by. */
  @JvmField
  val instance: ProductStatusSerializer = this

  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("ProductStatus", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): ProductStatus? {
    // Any other string, for example "available", decodes to null rather than failing.
    return when (decoder.decodeString()) {
      "temporarily_unavailable" -> ProductStatus.TEMPORARILY_UNAVAILABLE
      else -> null
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: ProductStatus?
  ) {
    // Only TEMPORARILY_UNAVAILABLE writes a value; for null or any other status the encoder is not
    // called.
    when (value) {
      ProductStatus.TEMPORARILY_UNAVAILABLE -> encoder.encodeString("temporarily_unavailable")
      else -> {}
    }
  }
}
