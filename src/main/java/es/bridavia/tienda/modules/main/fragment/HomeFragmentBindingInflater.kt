/*
 * Inflates fragment_home and checks that its three required child views exist before returning a
 * RelativeFrameBinding that holds the root and the list container. A missing view fails at once
 * with a NullPointerException naming the resource, rather than later when the view is used.
 */
package es.bridavia.tienda.modules.main.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.ui.binding.RelativeFrameBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.loading.LoadingView

object HomeFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, RelativeFrameBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RelativeFrameBinding {
        // The layout is inflated unattached and added by hand when attachToParent is true; in that
        // case parent must be non-null, or the !! throws.
        val root: View = inflater.inflate(R.layout.fragment_home, parent, false)
        if (attachToParent) parent!!.addView(root)
        val id: Int
        id = R.id.flResultListContainer
        val flResultListContainer = a_2.l(id, root) as FrameLayout?
        if (flResultListContainer == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(id)))
        } else {
            val loadingView = a_2.l(R.id.loadingView, root) as LoadingView?
            if (loadingView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.getResources().getResourceName(
                            R.id.loadingView
                        )
                    )
                )
            } else {
                // loadingView and reloadView are only checked for presence, and the returned
                // binding keeps neither.
                val reloadView = a_2.l(R.id.reloadView, root) as ViewStub?
                if (reloadView == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.reloadView)))
                } else {
                    // The cast needs the root of fragment_home to be a RelativeLayout.
                    return RelativeFrameBinding(root as RelativeLayout, flResultListContainer)
                }
            }
        }
    }
}
