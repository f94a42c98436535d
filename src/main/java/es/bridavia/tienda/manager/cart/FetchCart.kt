package es.bridavia.tienda.manager.cart

import es.bridavia.tienda.model.cart.Cart

// The fetched cart is only applied when no fetch job is still running.
internal fun CartManagerImpl.applyFetchedCart(fetched: Cart) {
    val existingJob = fetchJob
    if (existingJob == null || !existingJob.isActive) {
        val cart = cart
        val observer = observer
        // Detaching the observer stops updateFrom from notifying it; it is reattached once the
        // update finishes.
        cart.deleteObserver(observer)
        cart.updateFrom(fetched)
        cart.addObserver(observer)
    }
}
