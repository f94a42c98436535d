/*
 * Serializable description of an existing order by id, date and warehouse, with an optional
 * source. Adding to an ongoing order also carries the merged cart and fixes the source to HOME.
 * Editing takes the source from the caller, which may be null.
 */
package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.model.cart.Cart
import java.io.Serializable
import java.util.Date

abstract class `ReviewOrderLinesPresenter$Config`(
    val orderId: Int,
    val orderDate: Date,
    val warehouse: String,
    val source: `ReviewOrderLinesPresenter$Source`?
) : Serializable {

    class AddingToOngoingOrder(
        id: Int,
        orderDate: Date,
        warehouse: String,
        val mergedCart: Cart
    ) : `ReviewOrderLinesPresenter$Config`(id, orderDate, warehouse, `ReviewOrderLinesPresenter$Source`.HOME)

    class Edit(
        id: Int,
        orderDate: Date,
        warehouse: String,
        source: `ReviewOrderLinesPresenter$Source`?
    ) : `ReviewOrderLinesPresenter$Config`(id, orderDate, warehouse, source)
}
