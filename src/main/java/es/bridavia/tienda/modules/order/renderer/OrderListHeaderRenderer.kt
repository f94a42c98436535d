/*
 * Builds a month header from the item's date range. If start and end fall in the same calendar
 * month in the Madrid zone, it shows the "this month" string; otherwise it shows the start's month
 * and year.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemMonthHeaderBinding
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Months
import app.order.renderable.DeliveryRenderable

class OrderListHeaderRenderer : BaseRenderer<DeliveryRenderable, ItemMonthHeaderBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemMonthHeaderBinding
        get() = ItemMonthHeaderBinding::inflate

    override fun bind() {
        val dateRange = item.source
        val start = dateRange.start
        val end = dateRange.end
        val isSameMonth =
            if (start != null) {
                // A fixed zone keeps the month decision independent of the device's zone near
                // month boundaries.
                val mzone = DateTimeZone.forID("Europe/Madrid")
                val startDate = DateTime(start)
                    .withZone(mzone)
                    .withTimeAtStartOfDay()
                val endDate = DateTime(end)
                    .withZone(mzone)
                    .withTimeAtStartOfDay()
                // Moving both dates to day 1 means only the calendar month counts: the 3rd and the
                // 28th of one month give 0, while the 28th and the 1st of the next give 1.
                Months.monthsBetween(startDate.withDayOfMonth(1), endDate.withDayOfMonth(1)).months == 0
            } else {
                false
            }

        val date: String
        when (isSameMonth) {
            true -> {
                date = item.strings.getString(R.string.this_month)
            }

            false -> {
                date = item.dateFormatter.formatDate("MMM yyyy", start)
            }
        }

        // Only the first character changes, using the default locale, so "mar" becomes "Mar".
        binding.tvMonthText.text = date.replaceFirstChar {
            if (it.isLowerCase())
                it.titlecase(Locale.getDefault())
            else
                it.toString()
        }
    }
}
