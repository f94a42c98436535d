/*
 * A frame holding a single ProgressBar from view_password_strength_bar, whose look follows the
 * last PasswordStrength given to setStrength. setStrength compares the new strength with the
 * stored one, picks an updater, runs it, and only then stores the new value.
 */
package es.bridavia.tienda.common.view.widgets.password

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.ui.binding.LoginBinding
import es.bridavia.tienda.R
import fallback.FallbackUpdater
import loading.ProgressHolder
import app.ui.strength.PasswordStrengthBarUpdater
import app.ui.strength.StrengthUpdater

class PasswordStrengthBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The last strength applied. Writing it directly changes what the next setStrength compares
     * against, without updating the bar.
     */
    @JvmField
    var strength = PasswordStrength.EMPTY
    private val progressViews: LoginBinding

    /** The bar's views (type 9), as the strength holder's factory (SwitchedFunction0 kind 21) reads them. */
    val binding: LoginBinding get() = progressViews

    /**
     * Lazy, so it is built on the first setStrength, after init has filled progressViews.
     */
    private val transitionFactory: ProgressHolder by lazy { ProgressHolder(context, progressViews.loginButton as ProgressBar) }

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_password_strength_bar, this, false)
        addView(view)
        // Throws NullPointerException naming the resource when the layout lacks the progressBar
        // id.
        val progressBar = a_2.l(R.id.progressBar, view) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar)
            )
        progressViews = LoginBinding(9, view as FrameLayout, progressBar)
    }

    /**
     * The last updater argument differs per target: 0 for EMPTY and INVALID_CHARACTERS, 1 for
     * INVALID, 3 for LOW, 2 for HIGH. E.g. LOW to HIGH builds the updater with 2, while HIGH to
     * HIGH, or EMPTY to INVALID_CHARACTERS, gets a FallbackUpdater instead.
     */
    fun setStrength(newStrength: PasswordStrength) {
        val current = strength
        transitionFactory.run {
            val updater: StrengthUpdater = when {
                current == newStrength -> FallbackUpdater(15)
                current == PasswordStrength.EMPTY && newStrength == PasswordStrength.INVALID_CHARACTERS -> FallbackUpdater(15)
                newStrength == PasswordStrength.EMPTY || newStrength == PasswordStrength.INVALID_CHARACTERS -> PasswordStrengthBarUpdater(context, progressBar, 0)
                newStrength == PasswordStrength.INVALID -> PasswordStrengthBarUpdater(context, progressBar, 1)
                newStrength == PasswordStrength.LOW -> PasswordStrengthBarUpdater(context,  progressBar, 3)
                newStrength == PasswordStrength.HIGH -> PasswordStrengthBarUpdater(context, progressBar, 2)
                else -> FallbackUpdater(15)
            }
            updater.update()
        }

        // Stored after the update, so the comparisons above see the previous strength.
        strength = newStrength
    }
}
