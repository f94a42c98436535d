/*
 * Sorts a delivery time into today, tomorrow or after tomorrow by counting whole calendar days
 * between the current local date and the delivery's date.
 */
package es.bridavia.tienda.modules.home.fragment

import app.ui.misc.ZonedDateTime
import es.bridavia.tienda.modules.order.renderable.DeliveryOn
import kotlin.jvm.internal.AdaptedFunctionReference
import mapping.PendingOrderMapper
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Function bound to a [PendingOrderMapper] that tells whether a delivery date is today,
 * tomorrow or later.
 */
internal class DeliveryOnFunction(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    Function1<ZonedDateTime, DeliveryOn> {

    override fun invoke(p1: ZonedDateTime): DeliveryOn {
        // Only type-checks the bound receiver, throwing if it is not a PendingOrderMapper; the
        // mapper is not otherwise used.
        receiver as PendingOrderMapper
        val now = DateTime.now()
        // Dates, not times, are compared: now at 23:50 and delivery at 00:10 the next day gives 1,
        // so TOMORROW; past dates give negative counts and fall to AFTER_TOMORROW.
        val days = Days.daysBetween(now.toLocalDate(), p1.dateTime.toLocalDate()).days
        if (days != 0) {
            if (days != 1) {
                return DeliveryOn.AFTER_TOMORROW
            }
            return DeliveryOn.TOMORROW
        }
        return DeliveryOn.TODAY
    }
}
