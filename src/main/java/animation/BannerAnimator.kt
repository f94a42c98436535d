package animation

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment

/**
 * Slides the cart banner in or out: runs the animation on the banner's root, calling onStart when
 * it starts and onEnd when it ends, while the banner's fragment is still added. Either may be
 * absent (the presenter's defaults mask says which it left out).
 */
class BannerAnimator(
    private val animation: Animation,
    private val fragment: Fragment,
    private val onStart: Function0<*>?,
    private val onEnd: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
) {
    fun start(view: View) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (fragment.isAdded) onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation) {
                if (fragment.isAdded) onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // A gone view draws nothing, so its animation would never start: the banner is laid out first.
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
