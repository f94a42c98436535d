package es.bridavia.tienda.repository.order

/** The order detail's repository, under the name the service rating step reads it by. */
typealias OrderRepository = OrderDetailRepository
