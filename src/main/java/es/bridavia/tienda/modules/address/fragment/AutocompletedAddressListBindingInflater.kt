/*
 * Inflates the autocompleted address list layout and builds its binding from the locate-me row,
 * the suggestion list and the search field. It checks them in that order and stops at the first
 * one it can't find, reporting it and returning null.
 */
package es.bridavia.tienda.modules.address.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ClearableFieldBinding
import app.ui.binding.ContainerSwitchBinding
import app.text2.ErrorReporter2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.input.SearchView

internal object AutocompletedAddressListBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, ClearableFieldBinding?> {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ClearableFieldBinding? {
        val root = inflater.inflate(R.layout.fragment_autocompleted_address_list, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // missingId always names the view currently being looked up. For example, if the locate-me
        // row is found but the list isn't, it still holds R.id.recyclerView when the checks stop,
        // so the report names the list.
        var missingId = R.id.locateMeView
        val locateMeView = a_2.l<android.view.View>(R.id.locateMeView, root)
        if (locateMeView != null) {
            val locateMe = ContainerSwitchBinding(locateMeView as LinearLayout, 1)
            missingId = R.id.recyclerView
            val recyclerView = a_2.l(R.id.recyclerView, root) as RecyclerView?
            if (recyclerView != null) {
                // Assumes the layout's root is a LinearLayout; any other root type makes this cast
                // throw.
                val rootLayout = root as LinearLayout
                missingId = R.id.searchView
                val searchView = a_2.l(R.id.searchView, root) as SearchView?
                if (searchView != null) {
                    // The root is passed twice: once as the binding's root and once as rootLayout,
                    // which the fragment uses to anchor its permission-denied snackbar.
                    return ClearableFieldBinding(rootLayout, locateMe, recyclerView, rootLayout, searchView)
                }
            }
        }

        // getResourceName turns the id into its resource name, so the report is readable without
        // looking up numeric ids.
        ErrorReporter2.report("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        return null
    }
}
