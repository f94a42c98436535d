package handlers

/** The highlighted list cards' impression callback: a product row's product and properties go to the handler. */
typealias ProductHighlightedListItemHandler = app.events.callbacks.ProductRenderableHandler
