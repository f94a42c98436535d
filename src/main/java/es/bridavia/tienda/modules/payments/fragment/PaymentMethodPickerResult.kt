package es.bridavia.tienda.modules.payments.fragment

import es.bridavia.tienda.model.profile.PaymentMethod
import java.io.Serializable

/**
 * Result handed back to the calling activity under the "extra.RESULT" extra.
 */
sealed class PaymentMethodPickerResult : Serializable {

  /**
   * An existing method was tapped.
   */
  data class ClickedPaymentMethodResult(
    val paymentMethod: PaymentMethod
  ) : PaymentMethodPickerResult()

  /**
   * A newly added method is returned.
   */
  data class AddedPaymentMethodResult(
    val paymentMethod: PaymentMethod
  ) : PaymentMethodPickerResult()
}
