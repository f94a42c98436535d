package app.contracts

import es.bridavia.tienda.model.product.Product

/** A product of the cart that can't be delivered on the chosen day, as the blinking screens pass it. */
typealias BlinkingProductDTO = Product
