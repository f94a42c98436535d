@file:JvmName("AnimatorSetProviders")

package app.quantity.animation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The show and hide animations of a quantity widget's caption (ProductQuantityController): it
 * slides up a fifth of its height while fading in, and back down while fading out
 * (SlideFadeAnimators mode 1). [root] is the widget holding it.
 */
fun AnimatorSetProvider(caption: View, @Suppress("UNUSED_PARAMETER") root: ConstraintLayout): AnimatorSetProvider =
    SlideFadeAnimators(1, caption)
