/*
 * Shows one saved payment method as a list row and reports taps on it. bindData reads
 * item.paymentMethod to fill the card view, the owner line, the expiry text and the icon.
 * attachListeners passes the bound item to the callback given to the constructor. bindingInflater
 * supplies the row's generated binding.
 */
package es.bridavia.tienda.modules.profile.renderer

import models.PaymentMethodItem
import databinding.ItemPaymentMethodListBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.model.order.PaymentMethodExpirationStatus

class PaymentMethodRenderer(val onPaymentMethodClick: (PaymentMethodItem) -> Unit) : BaseRenderer<
    PaymentMethodItem, ItemPaymentMethodListBinding>() {

    override fun bindData() = with(binding) {
        val paymentMethod = item.paymentMethod
        creditCard.loadCreditCard(
            Integer.valueOf(paymentMethod.lastFourDigits),
            paymentMethod.isPayOnDeliveryMethod()
        )

        ccName.text = String.format(getString(R.string.credit_card_owner), paymentMethod.name)
        // Each of the three statuses has a branch. The expires-soon text has no date, while the
        // other two put the month and year into their format strings.
        ccExpirationDate.text = when (paymentMethod.getExpirationStatus()) {
            PaymentMethodExpirationStatus.EXPIRES_SOON -> getString(R.string.credit_card_expiration_soon)
            PaymentMethodExpirationStatus.EXPIRED -> String.format(
                getString(R.string.credit_card_expired),
                paymentMethod.getExpirationMonth(),
                paymentMethod.getExpirationYear()
            )
            PaymentMethodExpirationStatus.VALID -> String.format(
                getString(R.string.credit_card_expiration_format),
                paymentMethod.getExpirationMonth(),
                paymentMethod.getExpirationYear()
            )
        }

        // Pay-on-delivery is tested first, so it gets the plain cash icon even if the
        // cash-on-delivery check would also match.
        if (paymentMethod.isPayOnDeliveryMethod()) {
            ivPrimary.setImageResource(R.drawable.ic_cash)
        } else if (paymentMethod.isCashOnDeliveryMethod()) {
            e_2.P(ivPrimary, R.drawable.ic_cash_on_delivery, R.color.alabaster)
        } else {
            // Clearing the icon stops a reused row from keeping an earlier item's icon.
            ivPrimary.setImageDrawable(null)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemPaymentMethodListBinding
        get() = ItemPaymentMethodListBinding::inflate

    override fun attachListeners(rootView: View) {
        // The lambda reads item when the tap happens, so it reports whichever item is bound at
        // that time.
        rootView.setOnClickListener { onPaymentMethodClick(item) }
    }
}
