/*
 * Binds one ordinary product row. It shows the thumbnail, the name and six weekday abbreviations,
 * each coloured by whether the product's unavailableWeekdays contains that day, plus a sentence
 * summing up availability. Days are numbered 1 to 6, the same numbers the companion constants and
 * getDayLabel use.
 */
package es.bridavia.tienda.modules.blinking.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemBlinkingProductBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import io.ktor.client.plugins.api.c_2
import renderable.BlinkingProductRenderable

class BlinkingProductRenderer : BaseRenderer<BlinkingProductRenderable, ItemBlinkingProductBinding>() {

    override fun bind() = with(binding) {
        val request = c_2(context)
        request.W(item.product.thumbnail)
        request.X(R.color.white_cream_light)
        request.R(R.drawable.img_placeholder)
        request.V(ivProduct)

        tvName.text = item.product.name

        // Each abbreviation is tomato when the day is unavailable and cucumber otherwise.
        tvMondayAbv.setTextColor(dayColor(MONDAY_INDEX))
        tvMondayAbv.text = getDayLabel(MONDAY_INDEX)

        tvTuesdayAbv.setTextColor(dayColor(TUESDAY_INDEX))
        tvTuesdayAbv.text = getDayLabel(TUESDAY_INDEX)

        tvWednesdayAbv.setTextColor(dayColor(WEDNESDAY_INDEX))
        tvWednesdayAbv.text = getDayLabel(WEDNESDAY_INDEX)

        tvThursdayAbv.setTextColor(dayColor(THURSDAY_INDEX))
        tvThursdayAbv.text = getDayLabel(THURSDAY_INDEX)

        tvFridayAbv.setTextColor(dayColor(FRIDAY_INDEX))
        tvFridayAbv.text = getDayLabel(FRIDAY_INDEX)

        tvSaturdayAbv.setTextColor(dayColor(SATURDAY_INDEX))
        tvSaturdayAbv.text = getDayLabel(SATURDAY_INDEX)

        // With few missing days list the missing ones, otherwise list the available ones
        tvAvailableDays.text = when (item.product.unavailableWeekdays.size <= 2) {
            true -> context.getString(R.string.availability_advice_not_available)
                .format(item.product.unavailableWeekdays.joinToString(transform = { getDayLabel(it) }))
            false -> context.getString(R.string.availability_advice_only_available)
                .format(
                    listOf(1, 2, 3, 4, 5, 6)
                        .filter { !item.product.unavailableWeekdays.contains(it) }
                        .joinToString(transform = { getDayLabel(it) })
                )
        }
    }

    fun dayColor(day: Int): Int = when (item.product.unavailableWeekdays.contains(day)) {
        true -> getColor(R.color.tomato_100)
        false -> getColor(R.color.cucumber_100)
    }

    /**
     * Any number other than 1 to 5, such as 0 or 7, gets the day-6 label.
     */
    fun getDayLabel(day: Int): String = when (day) {
        1 -> context.getString(R.string.availability_advice_abv_day1)
        2 -> context.getString(R.string.availability_advice_abv_day2)
        3 -> context.getString(R.string.availability_advice_abv_day3)
        4 -> context.getString(R.string.availability_advice_abv_day4)
        5 -> context.getString(R.string.availability_advice_abv_day5)
        else -> context.getString(R.string.availability_advice_abv_day6)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemBlinkingProductBinding
        get() = ItemBlinkingProductBinding::inflate

    companion object {
        private const val MONDAY_INDEX = 1
        private const val TUESDAY_INDEX = 2
        private const val WEDNESDAY_INDEX = 3
        private const val THURSDAY_INDEX = 4
        private const val FRIDAY_INDEX = 5
        private const val SATURDAY_INDEX = 6
    }
}
