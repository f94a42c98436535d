/*
 * Wraps one required PaymentMethod under the payment_method key. Equality, hashing and toString
 * all delegate to PaymentMethod itself, so their behaviour depends on that type.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.profile.PaymentMethod
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodBody(
  @Expose
  @SerializedName("payment_method")
  private val paymentMethod: PaymentMethod
) {
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is PaymentMethodBody -> false
    this.paymentMethod != other.paymentMethod -> false
    else -> true
  }

  override fun hashCode() = this.paymentMethod.hashCode()

  override fun toString() = "PaymentMethodBody(paymentMethod=${this.paymentMethod})"
}
