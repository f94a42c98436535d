/*
 * Models an order's status as a closed set of subclasses, each carrying the StatusValue that the
 * base class exposes as value. Confirmed, Delivered, Delivering, NextToDelivery and Preparing
 * carry nothing beyond their value. Each of these five shares one instance through its companion
 * and treats every instance of its class as equal. Their readResolve maps deserialized copies back
 * to that shared instance. Cancelled, Incidence and Prepared wrap a payload, take their value from
 * it or fix it, and compare by that payload alone.
 */
package es.bridavia.tienda.model.order

import java.io.Serializable

/**
 * value is set once at construction, and none of the subclasses below uses it in equals; each
 * subclass defines equality on its own.
 */
sealed class OrderStatus(
    val value: StatusValue
) : Serializable {

    class Cancelled(private val cancellation: OrderCancellation) :
        OrderStatus(cancellation.value) {

        /**
         * Equality and hash both rest only on the cancellation, so they stay consistent for sets
         * and map keys, and a Cancelled never equals another status subclass.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Cancelled) return false
            return cancellation == other.cancellation
        }

        override fun hashCode(): Int {
            return cancellation.hashCode()
        }
    }

    class Confirmed(value: StatusValue) : OrderStatus(value) {

        companion object {
            @JvmField
            val instance = Confirmed(StatusValue.CONFIRMED)
        }

        /**
         * Any two Confirmed are equal even if they were built with different StatusValues, because
         * the constructor's value is never compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Confirmed) return other === Companion // screens compare with the type's name (its companion)
            return true
        }

        /**
         * A fixed hash agrees with the rule that all Confirmed instances are equal.
         */
        override fun hashCode(): Int = -555259311

        override fun toString(): String = "Confirmed"

        /**
         * Java deserialization calls this and swaps the object it read for the shared instance, so
         * a deserialized Confirmed is identical to Confirmed.instance.
         */
        private fun readResolve(): Any = instance
    }

    class Delivered(value: StatusValue) : OrderStatus(value) {

        companion object {
            @JvmField
            val instance = Delivered(StatusValue.DELIVERED)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Delivered) return other === Companion // screens compare with the type's name (its companion)
            return true
        }

        override fun hashCode(): Int = 6522742

        override fun toString(): String = "Delivered"

        private fun readResolve(): Any = instance
    }

    class Delivering(value: StatusValue) : OrderStatus(value) {

        companion object {
            @JvmField
            val instance = Delivering(StatusValue.DELIVERING)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Delivering) return other === Companion // screens compare with the type's name (its companion)
            return true
        }

        override fun hashCode(): Int = 202209259

        override fun toString(): String = "Delivering"

        private fun readResolve(): Any = instance
    }

    /**
     * Unlike Cancelled, the payload is public, and value is taken from incidence.value.
     */
    class Incidence(val incidence: OrderIncidence) : OrderStatus(incidence.value) {

        override fun equals(other: Any?): Boolean {
            if (other !is Incidence) return false
            return incidence == other.incidence
        }

        override fun hashCode(): Int {
            return incidence.hashCode()
        }
    }

    class NextToDelivery(value: StatusValue) : OrderStatus(value) {

        companion object {
            @JvmField
            val instance = NextToDelivery(StatusValue.NEXT_TO_DELIVERY)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextToDelivery) return other === Companion // screens compare with the type's name (its companion)
            return true
        }

        override fun hashCode(): Int = 1140905776

        override fun toString(): String = "NextToDelivery"

        private fun readResolve(): Any = instance
    }

    class Preparing(value: StatusValue) : OrderStatus(value) {

        companion object {
            @JvmField
            val instance = Preparing(StatusValue.PREPARING)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Preparing) return other === Companion // screens compare with the type's name (its companion)
            return true
        }

        override fun hashCode(): Int = -762565898

        override fun toString(): String = "Preparing"

        private fun readResolve(): Any = instance
    }

    /**
     * Always reports StatusValue.PREPARED; whether the order is paid or pending payment lives in
     * preparedStatus, which alone decides equality.
     */
    class Prepared(val preparedStatus: PreparedStatus) : OrderStatus(StatusValue.PREPARED) {

        override fun equals(other: Any?): Boolean {
            if (other !is Prepared) return false
            return preparedStatus == other.preparedStatus
        }

        override fun hashCode(): Int {
            return preparedStatus.hashCode()
        }
    }
}
