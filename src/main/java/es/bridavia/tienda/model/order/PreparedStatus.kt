/*
 * Tells a prepared order that is paid apart from one pending payment, and is the payload of
 * OrderStatus.Prepared. Each of the two subclasses has a shared companion instance, treats all its
 * instances as equal under a fixed hash, and resolves deserialized copies back to the shared
 * instance.
 */
package es.bridavia.tienda.model.order

import java.io.Serializable

sealed class PreparedStatus : Serializable {

    class Paid : PreparedStatus() {

        companion object {
            @JvmField
            val instance = Paid()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Paid) return false
            return true
        }

        override fun hashCode(): Int = -928397941

        override fun toString(): String = "Paid"

        private fun readResolve(): Any = instance
    }

    class PendingPayment : PreparedStatus() {

        companion object {
            @JvmField
            val instance = PendingPayment()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PendingPayment) return false
            return true
        }

        override fun hashCode(): Int = 1730009198

        override fun toString(): String = "PendingPayment"

        private fun readResolve(): Any = instance
    }
}
