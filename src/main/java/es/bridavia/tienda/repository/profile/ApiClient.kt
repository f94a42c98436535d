package es.bridavia.tienda.repository.profile

/** What the name repository asks the customer's id of: the session (network.RequestExecutor). */
typealias ApiClient = network.RequestExecutor
