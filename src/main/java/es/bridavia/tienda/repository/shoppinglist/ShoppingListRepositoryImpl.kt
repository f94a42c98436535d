package es.bridavia.tienda.repository.shoppinglist

import es.bridavia.tienda.common.api.Endpoints
import session.SessionManager

/**
 * The flow bodies of ShoppingListRepository know it as ShoppingListRepositoryImpl, its session as
 * tokenProvider (token() is the customer id of the API paths) and its Endpoints as apiService.
 */
typealias ShoppingListRepositoryImpl = ShoppingListRepository

internal val ShoppingListRepository.tokenProvider: SessionManager
    get() = localDataSource

internal val ShoppingListRepository.apiService: Endpoints
    get() = endpoints
