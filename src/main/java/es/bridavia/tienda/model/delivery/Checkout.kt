/*
 * Describes a checkout as the server returns it, read through the Gson field names and also marked
 * for kotlinx.serialization. The nullable address, slot and payment method drive the readiness
 * checks. The two private phone parts are only handed out together as a Phone, and withAddress
 * produces a changed copy.
 */
package es.bridavia.tienda.model.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.cart.Summary
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.profile.PaymentMethod
import java.io.Serializable

/**
 * The JSON key order_id is stored in reference, not in id.
 */
@kotlinx.serialization.Serializable
data class Checkout(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("address") @Expose val address: Address?,
    @SerializedName("payment_method") @Expose val paymentMethod: PaymentMethod?,
    @SerializedName("slot") @Expose val slot: Slot?,
    @SerializedName("slot_size") @Expose val slotSize: Int,
    @SerializedName("requires_address_confirmation") @Expose val requiresAddressConfirmation: Boolean,
    @SerializedName("summary") @Expose val summary: Summary,
    @SerializedName("order_id") @Expose val reference: Int?,
    @SerializedName("phone_country_code") @Expose private val phoneCountryCode: String?,
    @SerializedName("phone_national_number") @Expose private val phoneNationalNumber: String?,
    @SerializedName("cart") @Expose val cart: Cart,
    @SerializedName("authentication_type") @Expose val authenticationType: PaymentAuthenticationType?,
) : Serializable {
    /**
     * Readiness looks only at address and slot; a missing payment method is reported separately by
     * hasPaymentMethod.
     */
    fun isComplete(): Boolean = address != null && slot != null
    fun hasPaymentMethod(): Boolean = paymentMethod != null
    /**
     * If either phone part is null the result is null, so a half-filled number is never returned.
     */
    fun getPhone(): Phone? = if (phoneCountryCode != null && phoneNationalNumber != null) Phone(phoneCountryCode, phoneNationalNumber) else null

    /**
     * withAddress passes every field by position, so its argument order must follow the
     * constructor's, and any new constructor field must be added here too.
     */
    companion object {
        /** Returns a copy of [checkout] with its address replaced by [address]. */
        @JvmStatic
        fun withAddress(checkout: Checkout, address: Address?) =
            Checkout(
                checkout.id,
                address,
                checkout.paymentMethod,
                checkout.slot,
                checkout.slotSize,
                checkout.requiresAddressConfirmation,
                checkout.summary,
                checkout.reference,
                checkout.phoneCountryCode,
                checkout.phoneNationalNumber,
                checkout.cart,
                checkout.authenticationType
            )
    }
}
