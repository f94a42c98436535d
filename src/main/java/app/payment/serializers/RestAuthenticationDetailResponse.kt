package app.payment.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * What the REST payment authentication screen shows while it waits: the amount, the time left,
 * and for orders with products sold by weight the estimate and its margin.
 */
@Serializable(with = RestAuthenticationDetailResponseSerializer::class)
data class RestAuthenticationDetailResponse(
    @Expose @SerializedName("total_amount") val totalAmount: Double,
    @Expose @SerializedName("remaining_time") val remainingTime: Long,
    @Expose @SerializedName("estimated_amount") val estimatedAmount: Double?,
    @Expose @SerializedName("margin_amount") val marginAmount: Double?,
    @Expose @SerializedName("has_variable_weight") val hasVariableWeight: Boolean?,
) {

    /** For RestAuthenticationDetailResponseSerializer: seenMask has bit i set for each element i read; all are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seenMask: Int, totalAmount: Double, remainingTime: Long, estimatedAmount: Double?, marginAmount: Double?,
        hasVariableWeight: Boolean?,
    ) : this(
        totalAmount.also {
            if (seenMask and 31 != 31) {
                throwMissingFieldException(seenMask, 31, RestAuthenticationDetailResponseSerializer.INSTANCE.descriptor)
            }
        },
        remainingTime, estimatedAmount, marginAmount, hasVariableWeight,
    )

    /** The time left to authenticate, as the REST screen reports it (psd2_modal_view time_left). */
    val modalType: Long get() = remainingTime

    /** Whether there is an extra (the margin of products sold by weight) to authenticate. */
    val challengeRequired: Boolean? get() = hasVariableWeight

    companion object {
        @JvmStatic
        fun writeSelf(self: RestAuthenticationDetailResponse, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeDoubleElement(desc, 0, self.totalAmount)
            output.encodeLongElement(desc, 1, self.remainingTime)
            output.encodeNullableSerializableElement(desc, 2, Double.serializer(), self.estimatedAmount)
            output.encodeNullableSerializableElement(desc, 3, Double.serializer(), self.marginAmount)
            output.encodeNullableSerializableElement(desc, 4, Boolean.serializer(), self.hasVariableWeight)
        }
    }
}
