package home

/** The home video section as the video renderer names it. */
typealias HomeVideoRenderable = app.cart.model.VideoItem
