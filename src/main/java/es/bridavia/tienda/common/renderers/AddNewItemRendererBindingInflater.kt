/*
 * Inflates the add-new-item row layout into a ConstraintTextBinding and attaches it to the parent
 * only when asked. It checks the image id first and then the title id. If both give non-null
 * views, the root becomes the binding's layout. Otherwise it reports the first missing id's
 * resource name and returns null.
 */
package es.bridavia.tienda.common.renderers

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import databinding.ConstraintTextBinding
import app.text2.ErrorReporter2 as ErrorReporter

import es.bridavia.tienda.R


internal object AddNewItemRendererBindingInflater : Function3<LayoutInflater, ViewGroup, Boolean, ConstraintTextBinding?> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ConstraintTextBinding? {
        // Passing false means inflate returns the layout root itself, which is later cast to
        // ConstraintLayout; any attaching is done by hand.
        val view = inflater.inflate(R.layout.item_add_new_element_picker, parent, false)
        if (attachToParent) {
            parent.addView(view)
        }
        // Id of the first required child view that could not be found
        var missingId = R.id.image_layout
        // The image view only has to exist, because the binding keeps just the root and the title.
        if ((a_2.l(R.id.image_layout, view) as AppCompatImageView?) != null) {
            val layout = view as ConstraintLayout
            val title = a_2.l(R.id.tvTitle, view) as AppCompatTextView?
            if (title != null) {
                return ConstraintTextBinding(layout, title)
            }
            // This is reached only when the image was found but the title was not, so the report
            // names tvTitle.
            missingId = R.id.tvTitle
        }
        // For example, a missing image leaves missingId as image_layout, so that name is reported
        // even if the title exists.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }
}
