package es.bridavia.tienda.common.result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ResultErrorSerializer::class)
data class ResultError constructor(
    @Expose @SerializedName("errors") val errorList: List<ErrorDetail>?
) {

    /**
     * Wraps a plain message as one detail with no code or authentication id.
     */
    constructor(str: String) : this(errorList = listOf(ErrorDetail(str)))

    /** For ResultErrorSerializer: seen has bit 0 set when the errors were read; the key is required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, errorList: List<ErrorDetail>?) : this(
        errorList.also { if (seen and 1 != 1) throwMissingFieldException(seen, 1, ResultErrorSerializer.instance.descriptor) },
    )

    /** The details under the name the analytics events read them by. */
    val errors: List<ErrorDetail>? get() = errorList

    /** The same list under the name the Java error handlers read (TaggedFunction kind 12). */
    val details: List<ErrorDetail>? get() = errorList

    /**
     * What an authentication-required error names to authenticate (its first detail's
     * authentication uuid), as the payment authentication strategies read it.
     */
    val orderId: String? get() = errorList?.firstOrNull()?.authenticationUuid

    /**
     * A null list counts as no match.
     */
    fun hasErrorCode(code: ErrorCode): Boolean =
        errorList?.any { it.code == code } ?: false

    /**
     * Null when the list is null. A null detail prints as "null", so ["a", null] gives "a null".
     */
    fun joinDetails(): String? =
        errorList?.joinToString(separator = " ") { it.detail.toString() }

    /** The details' text, as the checkout's water limit dialog shows it. */
    val message: String? get() = joinDetails()

    @Serializable(with = ErrorDetailSerializer::class)
    data class ErrorDetail(
        @Expose @SerializedName("detail") val detail: String?,
        @Expose @SerializedName("code") @Serializable(with = ErrorCodeSerializer::class) val code: ErrorCode?,
        @Expose @SerializedName("authentication_uuid") val authenticationUuid: String?
    ) {
        constructor(detail: String) : this(detail = detail, code = null, authenticationUuid = null)

        /** What an authentication-required detail names to authenticate (its authentication uuid). */
        val reference: String? get() = authenticationUuid

        /** For ErrorDetailSerializer: seen has bit i set for each element i read; all three keys are required. */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        constructor(seen: Int, detail: String?, code: ErrorCode?, authenticationUuid: String?) : this(
            detail.also { if (seen and 7 != 7) throwMissingFieldException(seen, 7, ErrorDetailSerializer.instance.descriptor) },
            code,
            authenticationUuid,
        )

        companion object {
            @JvmStatic
            @JvmName("write\$Self\$app_productionRelease")
            fun write(self: ErrorDetail, output: CompositeEncoder, desc: SerialDescriptor) {
                output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.detail)
                @Suppress("UNCHECKED_CAST")
                output.encodeNullableSerializableElement(desc, 1, ErrorCodeSerializer as KSerializer<ErrorCode>, self.code)
                output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.authenticationUuid)
            }
        }
    }

    companion object {
        /** Element serializers by index for ResultErrorSerializer: the list of details. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { ListSerializer(ErrorDetailSerializer.instance as KSerializer<ErrorDetail>) as KSerializer<Any?> },
        )

        @JvmStatic
        @JvmName("access\$write\$Self")
        fun write(self: ResultError, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeNullableSerializableElement(desc, 0, childSerializers[0].value, self.errorList)
        }
    }
}
