/*
 * Shows a live countdown to the order's changesUntil deadline, together with a sentence giving
 * that deadline's hour, day and month. Each bind starts the countdown view with the callback
 * passed to the constructor. onStop cancels the view's timer. The sentence uses the same hour, day
 * and month formatting as the confirmed renderer, but with no spans, and picks one of two
 * templates by isOrderTimeAtNight.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup

import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemConfirmedWithCountdownBinding

import io.sentry.config.a_2

import java.util.Calendar

import app.order.renderable.OrderSourceRenderable

/**
 * The callback is handed to the countdown view on every bind, and that view runs it when the
 * countdown ends.
 */
class ConfirmedWithCountdownRenderer(
    val onCountdownFinished: () -> Unit
) : BaseRenderer<OrderSourceRenderable, ItemConfirmedWithCountdownBinding>() {

    override fun bind() {
        binding.countdown.startCountdown(item.source.order.changesUntil, onCountdownFinished)

        binding.tvChangesUntil.apply {
            val order = item.source.order
            val calendar = Calendar.getInstance()
            calendar.time = order.zonedChangesUntil.dateTime.toDate()
            // The hour comes from this returned value, while day and month use zonedChangesUntil
            // directly.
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

            // Night orders use the plain countdown template and all others use the _2 variant,
            // each filled as hour, day, month.
            if (order.isOrderTimeAtNight) {
                text = String.format(
                    item.strings.getString(R.string.status_confirmed_detail_countdown),
                    hour,
                    day,
                    month
                )
            } else {
                text = String.format(
                    item.strings.getString(R.string.status_confirmed_detail_countdown_2),
                    hour,
                    day,
                    month
                )
            }
        }
    }

    override fun onStop() {
        // The timer may be null, for example when no countdown is running; in that case the ?.
        // call skips cancel.
        binding.countdown.timer?.cancel()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemConfirmedWithCountdownBinding
        get() = ItemConfirmedWithCountdownBinding::inflate
}
