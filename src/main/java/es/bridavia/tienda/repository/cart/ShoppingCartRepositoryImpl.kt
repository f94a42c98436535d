package es.bridavia.tienda.repository.cart

/**
 * The extension functions that hold ShoppingCartDataSource's flow bodies name it
 * ShoppingCartRepositoryImpl.
 */
typealias ShoppingCartRepositoryImpl = ShoppingCartDataSource
