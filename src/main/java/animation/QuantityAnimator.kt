package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.animations.TextGridLayoutAnimation.StateAnimation

/**
 * A product card's change as its product enters or leaves the cart: the unit price gives way to the
 * quantity controller (ZERO_TO_ANY) or comes back (ANY_TO_ZERO), over `duration` ms (0: at once). The
 * cards play [animators] together, with [listeners].
 */
class QuantityAnimator(
    val stateAnimation: StateAnimation,
    val nameView: View,
    val unitPriceView: View,
    val duration: Long,
) {
    /** The form with the defaults mask of the cards' calls (the mask names no other value). */
    constructor(
        stateAnimation: StateAnimation,
        nameView: View,
        unitPriceView: View,
        duration: Long,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) : this(stateAnimation, nameView, unitPriceView, duration)

    private val showing = stateAnimation == StateAnimation.ANY_TO_ZERO

    val animators: List<Animator> = listOf(
        ObjectAnimator.ofFloat(unitPriceView, View.ALPHA, if (showing) 0f else 1f, if (showing) 1f else 0f)
            .setDuration(duration),
    )

    val listeners: List<Animator.AnimatorListener> = listOf(
        object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (showing) unitPriceView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!showing) unitPriceView.visibility = View.INVISIBLE
            }
        },
    )
}
