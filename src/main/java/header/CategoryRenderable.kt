package header

/** The search results' row of the chosen category filter (the category facet row draws it). */
typealias CategoryRenderable = app.cart.model.ModelRenderable
