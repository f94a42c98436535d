package es.bridavia.tienda.repository.profile

/** What the personal-data repository asks the customer's id of: the session (network.RequestExecutor). */
typealias AuthClient = network.RequestExecutor
