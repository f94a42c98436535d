/*
 * After a 500 ms pause, pushes the manager's cart and order id to the repository and applies each
 * returned cart, with failures routed through catchErrors.
 */
package es.bridavia.tienda.manager.cart

import es.bridavia.tienda.common.extensions.catchErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.runPutCartJob(manager: CartManagerImpl) {
    delay(500L)
    // Without a repository the job ends without saving.
    val repository = manager.cartRepository ?: return
    // Read after the delay, so edits made during the wait are included.
    val cart = manager.cart
    val orderId = manager.orderId
    val errorHandler = manager.errorHandler
    repository.putCart(cart, orderId).catchErrors(
        errorHandler
    ) { CartResultHandler(manager, 0).invoke(it) }
        .collect { manager.applyFetchedCart(it) }
}
