package sg

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view binding's child lookup (a view with this id below rootView, or null), id first. */
object ViewBindingLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
