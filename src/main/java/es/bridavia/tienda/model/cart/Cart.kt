/*
 * Holds a shopping cart's order lines plus its open-order id, version and date, and reports
 * changes to java.util.Observable observers as a CartNotification carrying a CartOperation.
 * Single-line edits (addLine, removeLine, updateLine) find lines by product id and report the
 * affected line. Whole-cart replacements (updateFrom, mergeFrom, updateFromDraft,
 * updateFromEdition) take another cart's fields and report only the operation, so observers can
 * tell what caused the refresh. copyFrom does the same replacement without notifying. The totals
 * and isEmpty are recomputed on every read from the lines kept by getUnavailableLines, not from
 * the whole list.
 */
package es.bridavia.tienda.model.cart

import app.cart.CartNotification
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.common.extensions.roundToThreeDecimals
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.orderline.OrderLineCalculator
import java.util.Date
import java.util.Observable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class Cart(
    @Expose
    @SerializedName("id")
    var id: String,

    @Expose
    @SerializedName("lines")
    var orderLineList: MutableList<OrderLine>,

    @Expose
    @SerializedName("open_order_id")
    var ongoingOrderId: Int?,

    @Expose
    @SerializedName("version")
    var version: Int?
) : Observable(), java.io.Serializable {
    /**
     * Not a constructor parameter, so copy() and withOrderLines leave it null. kotlinx
     * serialization needs a contextual Date serializer registered to handle it.
     */
    @Contextual
    var ongoingOrderDate: Date? = null

    /**
     * Does not check containsLine first, so adding a product that is already present gives two
     * lines with the same product id. removeLine and updateLine then act only on the first of
     * them, which is the newest.
     */
    fun addLine(orderLine: OrderLine) {
        orderLineList.add(0, orderLine)
        // Observable notifies only while its changed flag is set, and notifyObservers clears the
        // flag again, so each notification needs its own setChanged.
        setChanged()
        notifyObservers(
            CartNotification(
                orderLine = orderLine,
                cartOperation = CartOperation.ADD_PRODUCT
            )
        )
    }

    /**
     * Matches by product id, not by line equality, so a line with a different quantity for the
     * same product still counts as contained.
     */
    fun containsLine(orderLine: OrderLine): Boolean {
        return orderLineList.any { it.product.id == orderLine.product.id }
    }

    /**
     * The copy is a new Observable, so it has no observers, and its ongoingOrderDate is left null.
     * Adding or removing lines on the copy leaves this cart's list as it is.
     */
    fun copy(): Cart {
        return Cart(id, orderLineList.toMutableList(), ongoingOrderId, version)
    }

    fun hasOngoingOrder(): Boolean = ongoingOrderId != null

    /** The cart's lines (newest first). */
    val lines: List<OrderLine> get() = orderLineList

    fun items(): List<OrderLine> = orderLineList

    /** The number of lines in the cart. */
    val count: Int get() = orderLineList.size

    /**
     * A copy with copies of the lines, so changing the copy's lines leaves this cart as it is
     * (unlike copy(), which shares them). ongoingOrderDate is carried over.
     */
    fun deepCopy(): Cart =
        Cart(id, orderLineList.mapTo(ArrayList()) { it.copy() }, ongoingOrderId, version).also {
            it.ongoingOrderDate = ongoingOrderDate
        }

    /** Takes the other cart's content and tells the observers (as updateFrom). */
    fun update(cart: Cart) = updateFrom(cart)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cart) return false

        if (id != other.id) return false
        if (orderLineList != other.orderLineList) return false
        if (ongoingOrderId != other.ongoingOrderId) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, with a null id or version counting as 0.
     * The fields are mutable, so the hash changes when lines or version change, which matters for
     * a cart kept in a hash set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + orderLineList.hashCode()
        result = 31 * result + (ongoingOrderId?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    /**
     * Keeps the lines whose product isPublished() returns true, in a new ArrayList. totalAmount,
     * totalUnits, totalCost, isEmpty and productsCount all count only these lines.
     */
    fun getUnavailableLines(): ArrayList<OrderLine> {
        return ArrayList(orderLineList.filter { it.product.isPublished() })
    }

    /**
     * Quantity must be strictly above the product's limit, so a quantity equal to the limit is not
     * returned.
     */
    fun filterLinesExceedingLimit(): ArrayList<OrderLine> {
        return ArrayList(orderLineList.filter { it.quantity > it.product.limit })
    }

    /**
     * Sums OrderLineCalculator.getTotalAmount over the kept lines and rounds only once, at the
     * end. For example, 1.2345 plus 2.0 gives 3.2345, which is then passed through
     * roundToThreeDecimals.
     */
    val totalAmount: Double
        get() {
            var totalAmount = 0.0

            for (orderLine in getUnavailableLines()) {
                totalAmount += OrderLineCalculator.getTotalAmount(orderLine)
            }

            return totalAmount.roundToThreeDecimals()
        }

    val totalUnits: Int
        get() {
            var totalUnits = 0

            for (orderLine in getUnavailableLines()) {
                // A line sold by units adds its quantity through toInt(), and any other line adds
                // 1. For example, a 3-unit line and a weighed line give 4.
                totalUnits += if (orderLine.isSoldByUnits()) {
                    orderLine.quantity.toInt()
                } else {
                    1
                }
            }

            return totalUnits
        }

    val totalCost: Double
        get() {
            var totalCost = 0.0

            for (orderLine in getUnavailableLines()) {
                // A null waterLiters counts as 0.0, so that line adds nothing.
                val costExpressionNumber = orderLine.priceInstructions.waterLiters ?: 0.0
                // Only lines whose product hasBadge() add quantity times waterLiters, so quantity
                // 2 and 1.5 give 3.0. Unlike totalAmount, this sum is not rounded.
                totalCost += if (orderLine.product.hasBadge()) {
                    orderLine.quantity * costExpressionNumber
                } else {
                    0.0
                }
            }

            return totalCost
        }

    /**
     * Looks only at the kept lines, so a cart whose lines all fail isPublished() is empty here
     * while count and totalProducts() are not zero.
     */
    val isEmpty: Boolean
        get() = getUnavailableLines().isEmpty()

    /** The same, under the name the cart's Java screens call it by. */
    fun isEmpty2(): Boolean = isEmpty

    /** How many products (lines) the cart holds, as the empty-cart event reports it. */
    fun totalProducts(): Int = orderLineList.size

    /** The same count, under the name the log-in screen reads it by. */
    fun getProductCount(): Int = totalProducts()

    /** The cart's total, under the name the edit-order floating bar reads it by. */
    fun getTotalPrice(): Double = totalAmount

    /** Whether anything is in the cart (the shopping list detail's padding and tracking). */
    fun hasQuantity(): Boolean = !isEmpty

    /** How many products the cart holds (the lines counted by totalUnits). */
    val productsCount: Int? get() = getUnavailableLines().size

    /** The cart's units, under the name the shopping list detail's tracking reads. */
    val totalQuantity: Int get() = totalUnits

    /**
     * Removes only the first line with a matching product id, and the notification carries the
     * argument rather than the removed element. If no line matches, it returns without notifying.
     */
    fun removeLine(orderLine: OrderLine) {
        val orderLineIndex = orderLineList.indexOfFirst { it.product.id == orderLine.product.id }
        if (orderLineIndex < 0) return

        orderLineList.removeAt(orderLineIndex)

        setChanged()
        notifyObservers(
            CartNotification(
                orderLine = orderLine,
                cartOperation = CartOperation.REMOVE_PRODUCT
            )
        )
    }

    /**
     * Overwrites all five fields, ongoingOrderDate included, then sends a notification with no
     * line so that observers reload everything.
     */
    fun updateFrom(cart: Cart) {
        id = cart.id
        // Takes the other cart's list object itself, not a copy, so afterwards both carts share
        // one list and a line added through either shows in both.
        orderLineList = cart.orderLineList
        ongoingOrderId = cart.ongoingOrderId
        version = cart.version
        ongoingOrderDate = cart.ongoingOrderDate
        setChanged()
        notifyObservers(
            CartNotification(
                cartOperation = CartOperation.ALL_PRODUCTS_HAVE_BEEN_UPDATED
            )
        )
    }

    /** The review of an addition to an ongoing order shows the merged cart (as mergeFrom). */
    fun replaceWith(cart: Cart) = mergeFrom(cart)

    /**
     * Replaces the fields the same way as updateFrom. Only the CartOperation differs, which lets
     * observers tell a merge from a plain update.
     */
    fun mergeFrom(cart: Cart) {
        id = cart.id
        orderLineList = cart.orderLineList
        ongoingOrderId = cart.ongoingOrderId
        version = cart.version
        ongoingOrderDate = cart.ongoingOrderDate
        setChanged()
        notifyObservers(
            CartNotification(
                cartOperation = CartOperation.ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_MERGE
            )
        )
    }

    /**
     * Same replacement as updateFrom, reported with the draft operation.
     */
    fun updateFromDraft(cart: Cart) {
        id = cart.id
        orderLineList = cart.orderLineList
        ongoingOrderId = cart.ongoingOrderId
        version = cart.version
        ongoingOrderDate = cart.ongoingOrderDate
        setChanged()
        notifyObservers(
            CartNotification(
                cartOperation = CartOperation.ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_DRAFT
            )
        )
    }

    /**
     * Same replacement as updateFrom, reported with the edition operation.
     */
    fun updateFromEdition(cart: Cart) {
        id = cart.id
        orderLineList = cart.orderLineList
        ongoingOrderId = cart.ongoingOrderId
        version = cart.version
        ongoingOrderDate = cart.ongoingOrderDate
        setChanged()
        notifyObservers(
            CartNotification(
                cartOperation = CartOperation.ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_EDITION
            )
        )
    }

    /**
     * ongoingOrderDate is left out, as it is in equals.
     */
    override fun toString(): String {
        return "Cart(id=$id, orderLineList=$orderLineList, ongoingOrderId=$ongoingOrderId, version=$version)"
    }

    /**
     * Same field replacement as updateFrom, including the shared list, but with no setChanged or
     * notification, so observers are not told.
     */
    fun copyFrom(cart: Cart) {
        id = cart.id
        orderLineList = cart.orderLineList
        ongoingOrderId = cart.ongoingOrderId
        version = cart.version
        ongoingOrderDate = cart.ongoingOrderDate
    }

    fun clearVersion() {
        version = null
    }

    /**
     * Replaces the first line with a matching product id in place, keeping its position. If no
     * line matches, nothing changes and no notification is sent.
     */
    fun updateLine(selectedLine: OrderLine) {
        val orderLineIndex =
            orderLineList.indexOfFirst { it.product.id == selectedLine.product.id }
        if (orderLineIndex < 0) return

        orderLineList[orderLineIndex] = selectedLine

        setChanged()
        notifyObservers(
            CartNotification(
                orderLine = selectedLine,
                cartOperation = CartOperation.UPDATE_PRODUCT
            )
        )
    }

    companion object {
        @JvmStatic
        fun withOrderLines(cart: Cart, orderLines: ArrayList<OrderLine>): Cart {
            return Cart(
                id = cart.id,
                orderLineList = orderLines,
                ongoingOrderId = cart.ongoingOrderId,
                version = cart.version
            )
        }
    }
}
