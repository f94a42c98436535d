package es.bridavia.tienda.analytics.common

/** The same properties with other product properties (the sectioned lists add the product's track id). */
fun EventProperties.withProductEventProperties(productEventProperties: ProductEventProperties): EventProperties =
    copy(productEventProperties = productEventProperties)
