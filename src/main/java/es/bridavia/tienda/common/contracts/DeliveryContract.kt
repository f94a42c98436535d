/*
 * Bundles delivery info, blinking-product info and an optional checkout into one Serializable
 * value, so all three travel together.
 */
package es.bridavia.tienda.common.contracts

import es.bridavia.tienda.model.delivery.BlinkingProductsInfo
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.delivery.DeliveryInfo
import java.io.Serializable

class DeliveryContract {

    data class Values(
        val deliveryInfo: DeliveryInfo,
        val blinkingProductsInfo: BlinkingProductsInfo,
        val checkout: Checkout?,
    ) : Serializable
}
