/*
 * Extends CartDependencies and defines a sealed family of cart failures, each carrying what caused
 * it: the product, the water litres, or a product id with an optional order date.
 */
package es.bridavia.tienda.manager.cart

import es.bridavia.tienda.model.product.Product
import org.joda.time.LocalDate

interface CartManager : CartDependencies {

    sealed class CartResultException(): Exception() {

        class ProductLimitExceed(val product: Product): CartResultException()

        class WaterLimitExceed(val waterLiters: Double): CartResultException()

        class BlinkingProductAdded(val productId: String, val orderDate: LocalDate?): CartResultException()

    }

}
