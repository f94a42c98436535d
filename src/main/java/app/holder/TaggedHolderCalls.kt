package app.holder

import es.bridavia.tienda.manager.cart.CartManagerImpl

// The calls TaggedHolder makes under other names than the classes' own.

/** The draft cart's selection: the order whose lines it edits. */
internal var CartManagerImpl.selection: Int?
    get() = orderId
    set(value) {
        orderId = value
    }
