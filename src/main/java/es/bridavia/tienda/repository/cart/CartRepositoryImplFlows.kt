package es.bridavia.tienda.repository.cart

import api.bodies.CartBody
import app.experiment.ExperimentState
import com.google.gson.Gson
import es.bridavia.tienda.model.cart.Cart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The bodies of CartRepositoryImpl's flows. The cart is kept on the device in CartStorage's file;
 * a signed-in customer's cart also lives on the server, which is the one that counts for them.
 */

/**
 * The file that CartStorage names, read and written by CartDiskDatasourceImpl; without a Gson of its
 * own, a plain one reads carts stored in the former format.
 */
internal fun CartRepositoryImpl.diskDatasource(): CartDiskDatasourceImpl =
    CartDiskDatasourceImpl(storage.file, storage.json, storage.dataStore ?: ExperimentState(Gson()), storage.logger)

/**
 * getCart: a signed-in customer gets the server's cart (GET customers/{id}/cart/), which is then
 * kept on the device; anyone else gets the cart stored on the device.
 */
internal suspend fun FlowCollector<Any?>.emitStoredCart(repository: CartRepositoryImpl) {
    val disk = repository.diskDatasource()
    if (repository.cache.isLoggedIn) {
        val remoteCart = repository.endpoints.getCart(repository.cache.getToken())
        disk.putCart(remoteCart).collect { }
        emit(remoteCart)
    } else {
        emitAll(disk.getCart())
    }
}

/**
 * putCart: the cart is stored on the device; for a signed-in customer it is also sent to the
 * server (PUT customers/{id}/cart/), and the server's answer (with its new version) is what is
 * stored and emitted.
 */
internal suspend fun FlowCollector<Any?>.emitSavedCart(repository: CartRepositoryImpl, cart: Cart) {
    val disk = repository.diskDatasource()
    if (repository.cache.isLoggedIn) {
        val remoteCart = repository.endpoints.putCart(repository.cache.getToken(), CartBody(cart))
        disk.putCart(remoteCart).collect { }
        emit(remoteCart)
    } else {
        emitAll(disk.putCart(cart))
    }
}
