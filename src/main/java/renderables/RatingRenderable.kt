package renderables

/** The order detail's rating prompt row, drawn by ServiceRatingRenderer. */
typealias RatingRenderable = app.order.renderable.EmptyRenderable
