package animation

import android.view.View
import android.view.animation.Animation

/**
 * Runs a view animation with work around it: [beforeAnimation] right before it starts (a view
 * fading in is made visible), [afterAnimation] once it has ended (a view fading out is hidden).
 */
class ViewAnimation(
    private val animation: Animation,
    private val beforeAnimation: () -> Unit = {},
    private val afterAnimation: () -> Unit = {},
) {
    fun start(view: View) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) {
                afterAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
        })
        beforeAnimation()
        view.startAnimation(animation)
    }
}
