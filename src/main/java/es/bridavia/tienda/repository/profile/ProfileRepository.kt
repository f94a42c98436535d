package es.bridavia.tienda.repository.profile

/** The profile screen's repository (log out, change the postal code) under the name its presenter uses. */
typealias ProfileRepository = ProfileRepositoryImpl
