package chat

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.dialogs.InvoiceRequestSuccessDialog
import app.dialogs.UpdateCartDialog
import com.android.volley.toolbox.f_2
import es.bridavia.tienda.R

/**
 * Helpers shared by the analytics events: an event's properties without the entries whose value
 * is null.
 */
object ChatIntents {
    /** The product detail screen for the config. */
    @JvmStatic
    fun createProductDetailIntent(context: Context, config: es.bridavia.tienda.modules.product.ProductDetailPresenter.Config): Intent =
        es.bridavia.tienda.modules.products.activity.ProductDetailActivity.newIntent(context, config)

    @JvmStatic
    fun <K, V> filterNullValues(properties: Map<K, V?>): LinkedHashMap<K, V> {
        val result = LinkedHashMap<K, V>()
        for ((key, value) in properties) {
            if (value != null) result[key] = value
        }
        return result
    }

    @JvmStatic fun <K, V> filterNotNullValues(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> withoutNullValues(properties: Map<K, V?>): LinkedHashMap<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> filterProperties(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> sanitize(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> normalizeProperties(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> toLinkedHashMap(properties: Map<K, V?>): LinkedHashMap<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> withChatParams(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> l(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)
    @JvmStatic fun <K, V> buildParams(properties: Map<K, V?>): Map<K, V> = filterNullValues(properties)

    // The order screens' dialogs and intents.

    /**
     * Offers to add an order's products to a cart that already holds others: the dialog hands the
     * lines back ("order_lines") when its button is tapped.
     */
    @JvmStatic
    fun showProductsDialog(context: Context, manager: FragmentManager, orderLines: List<*>) {
        if (manager.findFragmentByTag("UpdateCartDialog") != null) return
        val dialog = UpdateCartDialog()
        dialog.arguments = f_2.f(
            R.drawable.img_cart_updated, null, context.getString(R.string.update_cart_dialog_title),
            context.getString(R.string.update_cart_dialog_content), context.getString(R.string.update_cart_dialog_button),
            context.getString(R.string.action_cancel), false, false, 257
        ).apply { putSerializable("order_lines", ArrayList(orderLines)) }
        dialog.showModal(manager, "UpdateCartDialog")
    }

    /** The same offer from an order's product list. */
    @JvmStatic
    fun showRepeatOrderDialog(context: Context, manager: FragmentManager, orderLines: List<*>) =
        showProductsDialog(context, manager, orderLines)

    /** Tells that the invoice was requested (or modified) and goes to the customer's email. */
    @JvmStatic
    fun openChat(context: Context, manager: FragmentManager) {
        if (manager.findFragmentByTag("InvoiceRequestSuccessDialog") != null) return
        val dialog = InvoiceRequestSuccessDialog()
        dialog.arguments = f_2.f(
            R.drawable.img_check_illustration, null, context.getString(R.string.request_bill_dialog_title),
            context.getString(R.string.request_bill_info), context.getString(R.string.confirmation_understood),
            null, false, false, 325
        )
        dialog.showModal(manager, "InvoiceRequestSuccessDialog")
    }

    /** The chat with support about an order. */
    @JvmStatic
    fun chatIntent(context: Context, orderId: Int, chatId: String?): Intent =
        Intent().setClassName(context, "es.bridavia.tienda.modules.customersupport.activity.ChatActivity")
            .putExtra("extra.ORDER_ID", orderId)
            .putExtra("extra.CHAT_ID", chatId)

    /**
     * A new chat with support, about an order when there is one, opening with a first message when
     * there is one (the service rating's).
     */
    @JvmStatic
    fun newIntent(context: Context, orderId: Int?, initialMessage: String?): Intent =
        Intent().setClassName(context, "es.bridavia.tienda.modules.customersupport.activity.ChatActivity")
            .apply { if (orderId != null) putExtra("extra.ORDER_ID", orderId) }
            .putExtra("extra.INITIAL_MESSAGE", initialMessage)

    @JvmStatic
    fun createIntent(context: Context, orderId: Int?, initialMessage: String?): Intent = newIntent(context, orderId, initialMessage)
}
