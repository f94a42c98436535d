/*
 * Describes what a new shopping list starts from: nothing, one product id, or product quantities,
 * each tagged with the screen source. It is Serializable, so instances can be Java-serialized.
 */
package es.bridavia.tienda.modules.shoppinglist

import es.bridavia.tienda.analytics.common.EventScreenSource
import es.bridavia.tienda.model.shoppinglist.ProductCartQuantity
import java.io.Serializable

sealed interface AddShoppingListEntryData : Serializable {
    data class Empty(val source: EventScreenSource) : AddShoppingListEntryData

    data class WithProduct(val productId: String, val source: EventScreenSource) :
        AddShoppingListEntryData

    data class WithProducts(val products: List<ProductCartQuantity>, val source: EventScreenSource) :
        AddShoppingListEntryData
}
