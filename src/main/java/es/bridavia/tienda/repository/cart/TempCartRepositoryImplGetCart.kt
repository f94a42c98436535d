/*
 * Collecting this flow always fails with ResultException.Unknown carrying null, and it never emits
 * a cart.
 */
package es.bridavia.tienda.repository.cart

import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.model.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TempCartRepositoryImpl.getCart(): Flow<Cart?> = flow {
    throw ResultException.Unknown(null)
}
