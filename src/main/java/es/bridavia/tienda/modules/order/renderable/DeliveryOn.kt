package es.bridavia.tienda.modules.order.renderable

import app.order.renderable.DeliveryOnCompanion
import orderviews.DeliveryOnFactory

/** When a pending order arrives, counted in calendar days from today. */
enum class DeliveryOn {
    TODAY,
    TOMORROW,
    AFTER_TOMORROW;

    companion object : DeliveryOnCompanion() {
        /** Receiver of the function that tells a delivery date's DeliveryOn. */
        @JvmField
        val factory = DeliveryOnFactory()
    }
}
