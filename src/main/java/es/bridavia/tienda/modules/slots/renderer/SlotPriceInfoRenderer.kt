/*
 * Renders a price-info header for a selected delivery day. The inflater builds a binding holding a
 * days-alert text and a title. bind() fills both from the item's day date. The title shows that
 * date as a full weekday name plus day of month, printed in the item's locale and the
 * Europe/Madrid zone. The alert shows how many whole days lie between today and that date.
 */
package es.bridavia.tienda.modules.slots.renderer

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.e_2
import databinding.ItemSlotPriceInfoBinding
import errors.Failures
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import slotitems.SlotPriceInfoItem

class SlotPriceInfoRenderer : BaseRenderer<SlotPriceInfoItem, ItemSlotPriceInfoBinding>() {

    override val bindingInflater = { inflater: LayoutInflater, parent: ViewGroup, attach: Boolean ->
        val view = inflater.inflate(R.layout.item_slot_price_info, parent, false)
        if (attach) {
            parent.addView(view)
        }
        val tvDaysAlert = a_2.l(R.id.tvDaysAlert, view) as AppCompatTextView?
        val tvTitle = a_2.l(R.id.tvTitle, view) as AppCompatTextView?
        if (tvDaysAlert != null && tvTitle != null) {
            ItemSlotPriceInfoBinding(view as LinearLayout, tvDaysAlert, tvTitle)
        } else {
            // With only two views a single if is enough; tvDaysAlert is named when both are
            // missing.
            val missingId = if (tvDaysAlert == null) R.id.tvDaysAlert else R.id.tvTitle
            Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            null
        }
    }

    override fun bind() {
        with(binding) {
            // item is forced non-null here, so calling bind() before an item is set throws a
            // NullPointerException.
            this@SlotPriceInfoRenderer.item!!.let {
                // Pattern "EEEE d" prints the full weekday name and the day number, such as
                // "Friday 14" in an English locale.
                val formattedDate = DateTimeFormat.forPattern("EEEE d")
                    .withLocale(it.dateFormatter.localeProvider.locale)
                    .withZone(DateTimeZone.forID("Europe/Madrid"))
                    .print(it.dayItem.date)
                this.tvTitle.text = String.format(it.context.getString(R.string.slot_available_for_selected_day), formattedDate)
                // The count runs from today's LocalDate to the slot date: a date four days ahead
                // gives 4, and a past date gives a negative number.
                this.tvDaysAlert.text = it.context.getString(R.string.slot_delivery_days_left,
                    Days.daysBetween(LocalDate.now(), it.dayItem.date).days)
                // The same day count is computed again and compared with 7: 4 passes false with
                // the alert view, and 10 passes true.
                e_2.o0(this.tvDaysAlert, Days.daysBetween(LocalDate.now(), it.dayItem.date).days >= 7)
            }
        }
    }
}
