/*
 * Builds the confirmed-order text as one spannable string: a regular lead-in, then a deadline
 * sentence built from the order's zonedChangesUntil hour, day and month. The deadline part is made
 * black and bold by two spans. Both spans begin at the offset recorded after the lead-in and end
 * at the length after the deadline is appended. Which deadline template is used depends on whether
 * the order time falls at night.
 */
package es.bridavia.tienda.modules.order.renderer

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemConfirmedBinding

import io.sentry.config.a_2

import java.util.Calendar

import app.order.renderable.OrderInfoRenderable

class ConfirmedRenderer : BaseRenderer<OrderInfoRenderable, ItemConfirmedBinding>() {
    override fun bind() {
        binding.tvConfirmedDetail.apply {
            val spanred = SpannableStringBuilder()

            // The trailing space keeps the lead-in apart from the styled deadline that follows it.
            val part1 = item.strings.getString(R.string.status_confirmed_detail_regular) + " "
            spanred.append(part1)

            val builder2 = StyleSpan(Typeface.BOLD)
            // Both start offsets are read here, after the lead-in and before the deadline, so the
            // spans cover only the deadline. For example, a 24-character lead-in plus the space
            // gives offset 25, and both spans run from 25 to the final length.
            val startPositionOfBold = spanred.length
            val spanBlack =
                ForegroundColorSpan(ContextCompat.getColor(item.strings, R.color.black_100))
            val startPositionOfBlack = spanred.length

            val order = item.orderInfo.order

            val calendar = Calendar.getInstance()
            calendar.time = order.zonedChangesUntil.dateTime.toDate()
            // The hour is formatted from the value returned here, while day and month are
            // formatted from zonedChangesUntil itself.
            val updatedZonedTimeTemp = a_2.c(order.zonedChangesUntil)


            val hour = item.dateFormatter.format(
                updatedZonedTimeTemp, "H:mm"
            )
            val day = item.dateFormatter.format(
                order.zonedChangesUntil, "d"
            )
            val month = item.dateFormatter.format(
                order.zonedChangesUntil, "MMMM"
            )

            // Both templates take their arguments in the same order: hour, day, month.
            if (order.isOrderTimeAtNight) {
                spanred.append(
                    String.format(
                        item.strings.getString(R.string.status_confirmed_detail_bold_midnight),
                        hour,
                        day,
                        month
                    )
                )
            } else {
                spanred.append(
                    String.format(
                        item.strings.getString(R.string.status_confirmed_detail_bold),
                        hour,
                        day,
                        month
                    )
                )
            }


            val endPositionOfBold = spanred.length
            // INCLUSIVE_EXCLUSIVE lets text inserted at the span start take the style, but text
            // appended after the end does not.
            spanred.setSpan(
                spanBlack,
                startPositionOfBlack,
                endPositionOfBold,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanred.setSpan(
                builder2,
                startPositionOfBold,
                endPositionOfBold,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The text is set only after both spans are attached, so the view receives the styled
            // result.
            text = spanred
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemConfirmedBinding
        get() = ItemConfirmedBinding::inflate
}
