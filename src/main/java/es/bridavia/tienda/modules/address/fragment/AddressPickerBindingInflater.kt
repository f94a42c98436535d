/*
 * Inflates the picker dialog's layout and builds its list binding. If the loading view or the list
 * is absent, it reports the missing view and returns null.
 */
package es.bridavia.tienda.modules.address.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearListBinding
import app.text2.ErrorReporter2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.loading.LoadingView

internal object AddressPickerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LinearListBinding?> {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LinearListBinding? {
        // Inflated detached, so the root is added to parent at most once, and only when asked.
        val root = inflater.inflate(R.layout.dialog_fragment_picker, parent, false)
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws.
            parent!!.addView(root)
        }
        val loadingView = a_2.l(R.id.loadingView, root) as LoadingView?
        if (loadingView != null) {
            val pickerRecyclerView = a_2.l(R.id.pickerRecyclerView, root) as RecyclerView?
            if (pickerRecyclerView != null) {
                return LinearListBinding(root as LinearLayout, pickerRecyclerView)
            }
        }
        // If both views are missing, only the loading view is named, because it is checked first.
        ErrorReporter2.report(
            "Missing required view with ID: ${root.resources.getResourceName(
                if (loadingView == null) R.id.loadingView else R.id.pickerRecyclerView
            )}"
        )
        return null
    }
}
