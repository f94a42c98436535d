package bundles

import android.os.Bundle
import api.bodies.MiniOrderLine
import es.bridavia.tienda.model.orderline.OrderLine

/**
 * Builds the argument and result bundles that screens hand each other, from key-value pairs.
 */
object BundleBuilder {
    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
    @JvmStatic fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
    @JvmStatic fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
    @JvmStatic fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
    @JvmStatic fun withArgs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic fun getBundle(bundle: Bundle, key: String): Bundle? = bundle.getBundle(key)

    /** A zoomable image's scale levels must rise from minimum to medium to maximum. */
    @JvmStatic fun checkScaleLevels(minimum: Float, medium: Float, maximum: Float) {
        require(minimum < medium) { "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value" }
        require(medium < maximum) { "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value" }
    }

    /** The intent of the add-payment-method screen for the flow (its "extra.FLOW"). */
    @JvmStatic fun addPaymentMethodIntent(context: android.content.Context, flow: es.bridavia.tienda.model.payment.AddPaymentMethodFlow): android.content.Intent =
        android.content.Intent(context, es.bridavia.tienda.modules.payments.activity.AddPaymentMethodActivity::class.java)
            .putExtra(es.bridavia.tienda.modules.payments.activity.AddPaymentMethodActivity.EXTRA_FLOW, flow)

    /** Automatic invoicing is on (the invoice automation screen's confirmation), shown once. */
    @JvmStatic fun showActivatedDialog(context: android.content.Context, manager: androidx.fragment.app.FragmentManager) =
        dialogs.InvoiceDialogs.showInvoiceAutomationActivated(context, manager)

    /** An amount as a price ("12,50 €"), the edition screen's total. */
    @JvmStatic fun formatPrice(amount: Double): String = formatting.PriceFormatter.formatPrice(amount)

    /** The cart-updated dialog (the base fragments' showCartDialog), shown once. */
    @JvmStatic fun show(context: android.content.Context, manager: androidx.fragment.app.FragmentManager) =
        android.support.v4.media.session.a_2.J(context, manager)

    /**
     * The line as a cart or draft request sends it: the product by id, and each source as its
     * signed text ("+x" or "-x").
     */
    @JvmStatic fun toMiniOrderLine(line: OrderLine): MiniOrderLine = MiniOrderLine(
        line.id,
        line.version,
        line.product.id,
        line.quantity,
        line.recommendedQuantity,
        line.sourceOperationList.orEmpty().map { it.toSignedString() },
    )
}

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = BundleBuilder.bundleOf(*pairs)

fun argumentsOf(vararg pairs: Pair<String, Any?>): Bundle = BundleBuilder.bundleOf(*pairs)
