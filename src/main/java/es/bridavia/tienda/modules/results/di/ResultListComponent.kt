package es.bridavia.tienda.modules.results.di

import es.bridavia.tienda.manager.cart.CartManagerImpl

/** What a result list works with: the cart its rows add to. */
class ResultListComponent(val cart: CartManagerImpl, val module: ResultListModule)
