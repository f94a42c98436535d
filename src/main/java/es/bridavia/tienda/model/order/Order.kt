/*
 * Describes a placed order and derives read-only flags from its status, mainly about whether it is
 * active, closed, paid or awaiting payment. Every flag is recomputed on each access from the
 * constructor values, so there is no shared mutable state. The change deadline is read in the
 * order's own time zone through zonedChangesUntil, which isOrderTimeAtNight relies on. Several
 * payment flags simply forward to isPaymentIncidence or isRepreparedPendingPayment.
 */
package es.bridavia.tienda.model.order

import app.ui.misc.ZonedDateTime
import es.bridavia.tienda.common.extensions.DateUtils2.hoursBetween
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.cart.Summary
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.profile.PaymentMethod
import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class Order(
    val id: Int,
    val orderId: Int,
    val summary: Summary,
    val address: Address,
    val paymentMethod: PaymentMethod,
    val slot: Slot,
    val slotSize: Int,
    val phone: Phone,
    val productCount: Int,
    val changesUntil: Date,
    val status: OrderStatus,
    val serviceRatingToken: String?,
    val cart: Cart?,
    val lastEditMessage: String?,
    val warehouse: String,
    val timezone: String?,
    val isInvoiceRequested: Boolean,
    val paymentStatus: Int,
    val rescheduledOrder: RescheduledOrder?,
) : Serializable {
    /**
     * Gives the same result as isConfirmed below.
     */
    val isConfirmedState: Boolean
        get() = status is OrderStatus.Confirmed

    /**
     * With no else branch, this when compiles only because the listed cases cover every status
     * subtype, so a new subtype must be added here and in isPaid.
     */
    val isStatusActive: Boolean
        get() = when (status) {
            is OrderStatus.Prepared,
            is OrderStatus.Delivering,
            is OrderStatus.NextToDelivery,
            is OrderStatus.Delivered,
            is OrderStatus.Incidence,
            -> true

            is OrderStatus.Confirmed,
            is OrderStatus.Preparing,
            is OrderStatus.Cancelled,
            -> false
        }

    val isOrderTimeAtNight: Boolean
        get() {
            // The deadline's hour is taken in the order's zone, not the device's; for example,
            // 23:30 UTC read in a UTC+1 zone gives hour 0, which counts as night.
            val hour = DateTime(zonedChangesUntil.dateTime).withZone(zonedChangesUntil.timeZone).hourOfDay
            // The range is inclusive, so any time from 00:00 to 05:59 matches.
            val nightTimes = 0..5
            return hour in nightTimes
        }

    /**
     * startDate is passed first and changesUntil second, so the 24-hour window is measured from
     * startDate up to the change deadline.
     */
    fun isChangeWithinDay(startDate: java.util.Date): Boolean {
        return hoursBetween(startDate, changesUntil) < 24
    }

    val isConfirmed: Boolean
        get() = status is OrderStatus.Confirmed

    /**
     * Both conditions must hold; a delivered order whose token is null, empty or only whitespace
     * cannot be rated.
     */
    val isRatable: Boolean
        get() = (status is OrderStatus.Delivered) &&
            !serviceRatingToken.isNullOrBlank()

    /**
     * Only Delivered and Cancelled count as closed, so an order with an incidence is still open.
     */
    fun isClosed(): Boolean = status is OrderStatus.Delivered ||
        status is OrderStatus.Cancelled

    fun isNotCancelled(): Boolean = status !is OrderStatus.Cancelled

    /**
     * A new ZonedDateTime is built on each read.
     */
    val zonedChangesUntil: ZonedDateTime
        get() {
            val time = DateTime(changesUntil)
            // When timezone is null, the device default zone is used; an ID that Joda does not
            // recognise makes forID throw IllegalArgumentException.
            val zone = timezone?.let { DateTimeZone.forID(it) } ?: DateTimeZone.getDefault()
            return ZonedDateTime(time, zone)
        }

    /**
     * An incidence counts as paid unless it is a payment issue or a reprepared order still waiting
     * for payment; for example, DisruptedBySystem gives true. A prepared order counts as paid only
     * when its preparedStatus is Paid.
     */
    val isPaid: Boolean
        get() = when (status) {
            is OrderStatus.Incidence -> status.incidence != OrderIncidence.Payment &&
                status.incidence !is OrderIncidence.RepreparedWithPendingPayment
            is OrderStatus.Prepared -> status.preparedStatus == PreparedStatus.Paid
            is OrderStatus.Delivering,
            is OrderStatus.NextToDelivery,
            is OrderStatus.Delivered,
            -> true
            is OrderStatus.Confirmed,
            is OrderStatus.Preparing,
            is OrderStatus.Cancelled,
            -> false
        }

    val isPaymentIncidence: Boolean
        get() = status is OrderStatus.Incidence &&
            status.incidence is OrderIncidence.Payment

    /**
     * Covers Confirmed orders and payment incidences, but not reprepared orders with pending
     * payment, which isRepreparedPendingPayment reports.
     */
    val isAwaitingPayment: Boolean
        get() = status is OrderStatus.Confirmed ||
            (status is OrderStatus.Incidence && status.incidence is OrderIncidence.Payment)

    val isRepreparedPendingPayment: Boolean
        get() = status is OrderStatus.Incidence && status.incidence is OrderIncidence.RepreparedWithPendingPayment

    /** The payment of a reprepared order is still pending (its resolve action is the rescheduled payment). */
    val isPaymentPending: Boolean
        get() = isRepreparedPendingPayment

    /** The payment failed (a payment incidence) and must be authenticated again. */
    val isAuthRequired: Boolean
        get() = isPaymentIncidence

    /** A payment incidence: its payment is resolved through a token authentication (RESOLVE_PAYMENT_INCIDENT). */
    val isTokenPayment: Boolean
        get() = isPaymentIncidence

    /**
     * A reprepared order with its payment pending: resolved through a token authentication too
     * (RESOLVE_RESCHEDULED_PAYMENT_INCIDENT), confirmed by the REST flow.
     */
    val isRestPayment: Boolean
        get() = isRepreparedPendingPayment
}
