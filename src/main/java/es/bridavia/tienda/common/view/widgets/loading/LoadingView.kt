/*
 * A frame that inflates view_loading into itself and fails at construction if the layout lacks the
 * loading_indicator view. show and hide only switch its visibility.
 */
package es.bridavia.tienda.common.view.widgets.loading

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.github.ybq.android.spinkit.SpinKitView
import es.bridavia.tienda.R

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Passing this as the root attaches the inflated views as this frame's children.
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
        // The inflated layout must contain the loading indicator
        if (a_2.l(R.id.loading_indicator, this) as SpinKitView? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.loading_indicator)
            )
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no space in layout.
     */
    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }
}
