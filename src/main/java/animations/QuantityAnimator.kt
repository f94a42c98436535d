package animations

/** The product cards' quantity animation, under the package the cross-selling cards import it from. */
typealias QuantityAnimator = animation.QuantityAnimator
