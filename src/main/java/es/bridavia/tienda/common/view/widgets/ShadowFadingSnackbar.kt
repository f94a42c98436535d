/*
 * Inflates R.layout.shadow_fading_snackbar into this FrameLayout and wraps the result in a
 * ShadowFadingSnackbarBinding exposed as binding, built in init so it is ready once the
 * constructor returns.
 */
package es.bridavia.tienda.common.view.widgets

import app.ui.binding.LoginBinding as ShadowFadingSnackbarBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import es.bridavia.tienda.R
import org.slf4j.helpers.f_2

class ShadowFadingSnackbar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val binding: ShadowFadingSnackbarBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.shadow_fading_snackbar, this)
        val view = this
        // A null result for R.id.tvMessage stops construction with a NullPointerException naming
        // that resource.
        val tvMessage = f_2.s(R.id.tvMessage, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.tvMessage)))
        binding = ShadowFadingSnackbarBinding(
            3,
            view,
            tvMessage
        )
    }
}
