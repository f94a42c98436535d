package animations

import android.view.View
import android.view.animation.Animation

/**
 * Plays a fade animation on a view of the fragment, running onStart as it begins and onEnd once it
 * is over (the mask records the arguments the caller left out).
 */
class ViewFader(
    private val animation: Animation,
    private val owner: Any?,
    private val onStart: Function0<*>?,
    private val onEnd: Function0<*>?,
    mask: Int,
) {
    fun fade(view: View) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation) {
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
        })
        view.startAnimation(animation)
    }
}
