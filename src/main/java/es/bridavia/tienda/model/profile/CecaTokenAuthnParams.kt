/*
 * Holds twenty nullable string parameters, each bound to a JSON key through Gson's SerializedName,
 * and is also marked for kotlinx.serialization and Java serialization so it can travel as a
 * PaymentProviderParams. equals, hashCode and toString are written out by hand over the same
 * twenty constructor properties in the same order, which gives value semantics without a data
 * class. Four read-only aliases at the end re-expose some fields under the names CecaTpvDataMapper
 * reads.
 */
package es.bridavia.tienda.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.payment.PaymentProviderParams
import java.io.Serializable

/**
 * kotlinx.serialization ignores Gson's SerializedName keys and uses the Kotlin property names, so
 * the two libraries write different keys for the same object, e.g. idusuario under Gson but userId
 * under kotlinx.
 */
@kotlinx.serialization.Serializable
class CecaTokenAuthnParams(
    @SerializedName("idusuario")
    @Expose
    val userId: String?,
    @SerializedName("Ds_Merchant_MatchingData")
    @Expose
    val operationNumber: String?,
    @SerializedName("Ds_Merchant_MerchantCode")
    @Expose
    val merchantId: String?,
    @SerializedName("Ds_Merchant_MerchantSignature")
    @Expose
    val firma: String?,
    @SerializedName("Descripcion")
    @Expose
    val description: String?,
    @SerializedName("Ds_Merchant_Amount")
    @Expose
    val amount: String?,
    @SerializedName("Ds_Merchant_Currency")
    @Expose
    val currency: String?,
    @SerializedName("datos_acs_20_v3")
    @Expose
    val acs20v3: String?,
    @SerializedName("DS_Signature_acs_20")
    @Expose
    val acs20Signature: String?,
    @SerializedName("JAVA_ENABLED")
    @Expose
    val javaEnabled: String?,
    @SerializedName("LANGUAGE")
    @Expose
    val language: String?,
    @SerializedName("COLOR_DEPTH")
    @Expose
    val color: String?,
    @SerializedName("SCREEN_HEIGHT")
    @Expose
    val screenHeight: String?,
    @SerializedName("SCREEN_WIDTH")
    @Expose
    val screenWidth: String?,
    @SerializedName("TZ")
    @Expose
    val tz: String?,
    @SerializedName("Ds_Merchant_MerchantName")
    @Expose
    val merchantName: String?,
    @SerializedName("Ds_Acquirer_Identifier")
    @Expose
    val acquirerIdentifier: String?,
    @SerializedName("Ds_Merchant_Csb")
    @Expose
    val csb: String?,
    @SerializedName("Ds_avs")
    @Expose
    val avs: String?,
    @SerializedName("registroTarjeta")
    @Expose
    val registroTarjeta: String?
) : PaymentProviderParams(), Serializable {

    // Value equality over every constructor property, compared with == so two nulls match; it does
    // not call super.equals, so nothing held by PaymentProviderParams takes part.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless declared open, so this is check admits only
        // CecaTokenAuthnParams itself and keeps equals symmetric.
        if (other !is CecaTokenAuthnParams) return false

        if (userId != other.userId) return false
        if (operationNumber != other.operationNumber) return false
        if (merchantId != other.merchantId) return false
        if (firma != other.firma) return false
        if (description != other.description) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (acs20v3 != other.acs20v3) return false
        if (acs20Signature != other.acs20Signature) return false
        if (javaEnabled != other.javaEnabled) return false
        if (language != other.language) return false
        if (color != other.color) return false
        if (screenHeight != other.screenHeight) return false
        if (screenWidth != other.screenWidth) return false
        if (tz != other.tz) return false
        if (merchantName != other.merchantName) return false
        if (acquirerIdentifier != other.acquirerIdentifier) return false
        if (csb != other.csb) return false
        if (avs != other.avs) return false
        if (registroTarjeta != other.registroTarjeta) return false

        return true
    }

    // Folds the same twenty properties in equals order as result = 31 * result + h, with a null
    // adding 0, so equal objects hash alike; all nulls give 0, and a lone userId with hash h gives
    // h times 31 to the 19th power, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (operationNumber?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (firma?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (acs20v3?.hashCode() ?: 0)
        result = 31 * result + (acs20Signature?.hashCode() ?: 0)
        result = 31 * result + (javaEnabled?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (screenHeight?.hashCode() ?: 0)
        result = 31 * result + (screenWidth?.hashCode() ?: 0)
        result = 31 * result + (tz?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (acquirerIdentifier?.hashCode() ?: 0)
        result = 31 * result + (csb?.hashCode() ?: 0)
        result = 31 * result + (avs?.hashCode() ?: 0)
        result = 31 * result + (registroTarjeta?.hashCode() ?: 0)
        return result
    }

    // Prints every property in declaration order; a null property appears as the text null.
    override fun toString(): String {
        return "CecaTokenAuthnParams(userId=$userId, operationNumber=$operationNumber, merchantId=$merchantId, " +
                "firma=$firma, description=$description, amount=$amount, currency=$currency, acs20v3=$acs20v3, " +
                "acs20Signature=$acs20Signature, javaEnabled=$javaEnabled, language=$language, color=$color, " +
                "screenHeight=$screenHeight, screenWidth=$screenWidth, tz=$tz, merchantName=$merchantName, " +
                "acquirerIdentifier=$acquirerIdentifier, csb=$csb, avs=$avs, registroTarjeta=$registroTarjeta)"
    }

    // The fields under the CECA SDK's names, as CecaTpvDataMapper reads them.
    val datosAcs20V3: String? get() = acs20v3
    // Each alias is a getter with no backing field, so neither Gson nor kotlinx.serialization
    // writes it, and it always returns the current value of its source property.
    val firmaAcs20: String? get() = acs20Signature
    val lang: String? get() = language
    val merchantCsb: String? get() = csb
}
