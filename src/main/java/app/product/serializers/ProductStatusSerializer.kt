package app.product.serializers

import com.bumptech.glide.h_2
import es.bridavia.tienda.model.product.ProductStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProductStatusSerializer : KSerializer<ProductStatus?> {

  override val descriptor: SerialDescriptor =
    h_2.a("ProductStatus", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): ProductStatus? {
    // Only "temporarily_unavailable" maps to a status; any other string decodes to null rather
    // than failing.
    return when (decoder.decodeString()) {
      "temporarily_unavailable" -> ProductStatus.TEMPORARILY_UNAVAILABLE
      else -> null
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: ProductStatus?
  ) {
    // For null or any other status, nothing is encoded.
    when (value) {
      ProductStatus.TEMPORARILY_UNAVAILABLE -> encoder.encodeString("temporarily_unavailable")
      else -> {}
    }
  }
}
