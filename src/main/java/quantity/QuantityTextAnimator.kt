package quantity

/** The quantity text's show/hide animator, under the name the product quantity controllers use. */
typealias QuantityTextAnimator = app.quantity.view.QuantityAnimator
