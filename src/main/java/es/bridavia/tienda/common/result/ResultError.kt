package es.bridavia.tienda.common.result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ResultError constructor(
    @Expose @SerializedName("errors") val errorList: List<ErrorDetail>?
) {

    /**
     * Wraps a plain message as one detail with no code or authentication id.
     */
    constructor(str: String) : this(errorList = listOf(ErrorDetail(str)))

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

    @Serializable
    data class ErrorDetail(
        @Expose @SerializedName("detail") val detail: String?,
        @Expose @SerializedName("code") @Serializable(with = ErrorCodeSerializer::class) val code: ErrorCode?,
        @Expose @SerializedName("authentication_uuid") val authenticationUuid: String?
    ) {
        constructor(detail: String) : this(detail = detail, code = null, authenticationUuid = null)
    }
}
