package animation

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment

/**
 * Runs a view animation for a fragment's screen and reports its start and end. The view is made
 * visible for the animation; a caller that fades a view out hides it in onAnimationEnd. The
 * callbacks run only while the fragment is still added, so an animation that ends after the
 * screen has gone does nothing.
 */
class ViewAnimator(
    private val animation: Animation,
    private val fragment: Fragment,
    private val onAnimationStart: (() -> Any?)? = null,
    private val onAnimationEnd: (() -> Any?)? = null,
) {
    fun start(view: View) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (fragment.isAdded) onAnimationStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation) {
                if (fragment.isAdded) onAnimationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
        })
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
