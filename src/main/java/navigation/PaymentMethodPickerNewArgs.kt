package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodPickerNewFragment
import es.bridavia.tienda.repository.profile.TokenizationOperative

/** The payment method picker's arguments; as the activity's fragment factory, it builds the picker with them. */
data class PaymentMethodPickerNewArgs(
    val paymentMethod: PaymentMethod,
    val operative: TokenizationOperative,
    val orderId: Int,
) : () -> Fragment {
    fun toBundle() = bundleOf("arg.PAYMENT_METHOD" to paymentMethod, "arg.OPERATIVE" to operative, "arg.ORDER_ID" to orderId)

    override fun invoke(): Fragment = PaymentMethodPickerNewFragment().apply { arguments = toBundle() }
}
