/*
 * Inflates fragment_rest_view into a FragmentRestViewBinding with the same check-each-id approach
 * as TpvHtmlFragmentBindingInflater. loadingView and the reloadView ViewStub are checked for
 * presence but not stored. The root must be a FrameLayout, and the toolbar is wrapped in a nested
 * StepperToolbarLayoutBinding. At the first missing view, Failures.raise receives its resource
 * name and null is returned.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentRestViewBinding
import app.ui.binding.LoginBinding as StepperToolbarLayoutBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import errors.Failures

object TpvRestFragmentBindingInflater : (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentRestViewBinding? {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentRestViewBinding? {
        val root = inflater.inflate(R.layout.fragment_rest_view, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }

        // Id of the first child view that could not be found
        var missingId = R.id.loadingView
        // loadingView is required even though the binding does not keep it.
        if ((a_2.l(R.id.loadingView, root) as LoadingView?) != null) {
            // The root is cast only after loadingView is found, so a non-FrameLayout root throws
            // ClassCastException only in that case.
            val id_mainLayout = root as FrameLayout
            missingId = R.id.recyclerView
            val id_recyclerView = a_2.l(R.id.recyclerView, root) as RecyclerView?
            if (id_recyclerView != null) {
                missingId = R.id.reloadView
                if ((a_2.l(R.id.reloadView, root) as ViewStub?) != null) {
                    missingId = R.id.toolbar
                    val id_toolbar = a_2.l<android.view.View>(R.id.toolbar, root)
                    if (id_toolbar != null) {
                        val toolbar = id_toolbar as Toolbar
                        val id_toolbar_toolbar = StepperToolbarLayoutBinding(6, toolbar, toolbar)
                        // Only the root, the list and the toolbar binding are passed on.
                        return FragmentRestViewBinding(
                            id_mainLayout,
                            id_recyclerView,
                            id_toolbar_toolbar,
                        )
                    }
                }
            }
        }

        Failures.raise("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }
}
