/*
 * Renders the selected payment method row of checkout. When the method has uiContent, its icon,
 * title and subtitle are shown. Otherwise the row is built from the card's own fields: the expiry
 * state, card type, masked number and expiry date. The uiContent test is repeated for the icon,
 * the number and the date, so for a given uiContent all three views take the same branch. The
 * expired-card warning follows a separate flag on the renderable.
 */
package es.bridavia.tienda.modules.checkout.renderers

import android.view.View
import checkout.CheckoutPaymentMethodRenderable
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ItemCheckoutPaymentMethodBinding
import es.bridavia.tienda.model.order.PaymentMethodExpirationStatus
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2

class CheckoutPaymentMethodRenderer(
    val imageLoader: ImageLoader,
    val onPaymentMethodClick: () -> Unit
) : BaseRenderer<CheckoutPaymentMethodRenderable, ItemCheckoutPaymentMethodBinding>() {
    override val bindingInflater = ItemCheckoutPaymentMethodBinding::inflate

    override fun bind() {
        val paymentMethod = item.paymentMethod

        paymentMethod.uiContent?.let { uiContent ->
            val request = c_2(context)
            request.W(uiContent.icon.url)
            request.X(R.color.white_cream_light)
            request.R(R.drawable.ic_card_placeholder_color_28)
            request.V(binding.creditCardIcon)
            binding.creditCardIcon.contentDescription = uiContent.icon.contentDescription
        } ?: run {
            // Without uiContent, an expired card shows a fixed invalid-card image instead of its
            // brand icon.
            when (paymentMethod.isExpired) {
                true -> binding.creditCardIcon.setImageResource(R.drawable.img_invalid_card)
                false -> binding.creditCardIcon.setCardIcon(paymentMethod.creditCardType, false)
            }
        }

        paymentMethod.uiContent?.let { uiContent ->
            binding.tvPaymentMethodNumber.text = uiContent.title
        } ?: run {
            binding.tvPaymentMethodNumber.text = String.format(getText(R.string.credit_card_number_masked), paymentMethod.creditCardNumber)
        }

        paymentMethod.uiContent?.let { uiContent ->
            binding.tvPaymentMethodDate.text = uiContent.subtitle
        } ?: run {
            // EXPIRED and VALID both fill month and short year into different templates, while
            // EXPIRES_SOON shows a fixed text with no date. This when is an expression over the
            // enum, so a new status needs a branch here to compile.
            binding.tvPaymentMethodDate.text = when (paymentMethod.expirationStatus) {
                PaymentMethodExpirationStatus.EXPIRED -> String.format(
                    getText(R.string.cells_payment_expired),
                    paymentMethod.expiresMonth,
                    paymentMethod.shortExpiresYear
                )

                PaymentMethodExpirationStatus.EXPIRES_SOON -> getText(R.string.cells_payment_expires_soon)
                PaymentMethodExpirationStatus.VALID -> String.format(
                    getText(R.string.credit_card_date),
                    paymentMethod.expiresMonth,
                    paymentMethod.shortExpiresYear
                )
            }
        }
        // The warning depends on showPaymentMethodExpiredWarning, not on paymentMethod.isExpired
        // used for the icon.
        e_2.o0(binding.llExpiredCard, item.showPaymentMethodExpiredWarning)
    }

    /**
     * The change link and the whole row root both get the same payment-method callback.
     */
    override fun onDetach(view: View) {
        e_2.b0(binding.tvChangePaymentMethod, onPaymentMethodClick)
        e_2.b0(binding.root, onPaymentMethodClick)
    }
}
