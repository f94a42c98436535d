package quantityanimation

/** The product cards' quantity animation, under the package the highlighted card imports it from. */
typealias QuantityAnimator = animation.QuantityAnimator
