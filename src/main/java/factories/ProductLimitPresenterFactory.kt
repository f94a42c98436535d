package factories

/** The product-limit screen's factory (ComponentProvider id 13): its Hilt base injects a ComponentRefG. */
typealias ProductLimitPresenterFactory = app.di.ComponentRefG
