/*
 * Defines the payment method picker's row kinds for a delegate-based list. Each binder ties one
 * item class to one layout and uses that layout id as its view type. It creates a Holder with the
 * row's text views in a fixed order, then binds texts and click callbacks. CreditCardBinder shows
 * saved methods, ActionBinder shows the add-card or Bizum row chosen by kind, and HeaderBinder
 * shows a fixed title.
 */
package binders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemDelegate
import databinding.ItemPaymentMethodListBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.model.profile.PaymentMethod
import items.AddCardAction
import items.PayWithBizumAction
import items.PaymentMethodsHeader
import m1.layoutInflater

/** A row kind of the picker's list (adapters.DetailAdapter); viewType is the class of its rows. */
abstract class PickerBinder<T : Any>(@JvmField val viewType: Class<T>, @JvmField val layout: Int) : ItemDelegate<T>(viewType) {
    /**
     * texts is read by position, so each binder's create and bind must agree on the order of the
     * list.
     */
    class Holder(@JvmField val view: View, @JvmField val texts: List<TextView>) : RecyclerView.ViewHolder(view)

    /**
     * The layout resource id doubles as the view type, giving each binder exactly one type.
     */
    override fun getViewTypes(): List<Int> = listOf(layout)

    override fun getItemViewType(item: Any) = layout

    /**
     * Both checks compare with equals, so two items match only when they are equal, and then their
     * contents count as the same too.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

/** The saved payment methods' rows: a tap picks the method. */
class CreditCardBinder(private val onClick: (PaymentMethod) -> Unit, private val kind: Int) :
    PickerBinder<PaymentMethod>(PaymentMethod::class.java, R.layout.item_payment_method_list) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching (false) so the RecyclerView adds the row itself.
        val binding = ItemPaymentMethodListBinding.inflate(viewGroup.layoutInflater, viewGroup, false)
        return Holder(binding.root, listOf(binding.ccName, binding.ccExpirationDate))
    }

    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        val paymentMethod = item as PaymentMethod
        holder as Holder
        // texts[0] is ccName and texts[1] is ccExpirationDate; a null uiContent sets null on both.
        holder.texts[0].text = paymentMethod.uiContent?.title
        holder.texts[1].text = paymentMethod.uiContent?.subtitle
        // The listener is set again on every bind, so a recycled row reports the method it now
        // shows, not an earlier one.
        holder.view.setOnClickListener { onClick(paymentMethod) }
    }
}

/** The picker's action rows: kind 0 adds a card, kind 1 pays with Bizum. */
class ActionBinder(private val kind: Int, private val onClick: () -> Unit) : PickerBinder<Any>(
    (if (kind == 0) AddCardAction::class.java else PayWithBizumAction::class.java) as Class<Any>,
    if (kind == 0) R.layout.item_add_new_element_picker else R.layout.item_add_new_element
) {
    /**
     * kind 0 maps to AddCardAction with item_add_new_element_picker, and any other kind to
     * PayWithBizumAction with item_add_new_element. The chosen layout must contain tvTitle, or the
     * !! throws a NullPointerException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = viewGroup.layoutInflater.inflate(layout, viewGroup, false)
        return Holder(view, listOf(view.findViewById<TextView>(R.id.tvTitle)!!))
    }

    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        holder as Holder
        // The same test on kind picks the title, so any nonzero kind shows the Bizum text.
        holder.texts[0].setText(if (kind == 0) R.string.add_payment_method_card_title else R.string.add_bizum_title)
        holder.view.setOnClickListener { onClick() }
    }
}

/** The picker's heading row. */
class HeaderBinder : PickerBinder<PaymentMethodsHeader>(PaymentMethodsHeader::class.java, R.layout.item_payment_methods_header) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = viewGroup.layoutInflater.inflate(layout, viewGroup, false)
        return Holder(view, listOf(view.findViewById<TextView>(R.id.tvTitle)!!))
    }

    /**
     * The item is not read, so every header row shows the same string.
     */
    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        (holder as Holder).texts[0].setText(R.string.change_payment_method_small_title)
    }
}
