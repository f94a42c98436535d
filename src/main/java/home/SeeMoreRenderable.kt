package home

/** The "see more" card at the end of a home carousel. */
typealias SeeMoreRenderable = app.cart.model.PlainRenderable
