/*
 * Builds the user-edition screen's binding from the fragment_user_edition layout, returning null
 * instead of throwing when the layout lacks a view. Sixteen views are checked in source order, and
 * the first missing one is reported by resource name through ErrorReporter2; those after it are
 * not checked. Only seven of them, with the root, go into FragmentUserEditionBinding; the others
 * must exist but are not kept.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import databinding.FragmentUserEditionBinding
import app.ui.binding.ToolbarBinding
import app.text2.ErrorReporter2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.loading.LoadingView

internal object UserEditionFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserEditionBinding? {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUserEditionBinding? {
        // Inflated unattached so that inflate returns the layout root itself; attachToParent true
        // with a null parent throws at parent!!.
        val root = inflater.inflate(R.layout.fragment_user_edition, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }

        // The three rows stay in locals because the binding needs them; each as ConstraintLayout?
        // cast throws ClassCastException if a view of another class has that ID.
        val clEmail = a_2.l(R.id.clEmail, root) as ConstraintLayout?
        val clName = a_2.l(R.id.clName, root) as ConstraintLayout?
        val clPassword = a_2.l(R.id.clPassword, root) as ConstraintLayout?

        if (clEmail == null) {
            // For example, a layout without clEmail reports Missing required view with ID:
            // <package>:id/clEmail and yields null, even if clName is also missing.
            val missingId = root.resources.getResourceName(R.id.clEmail)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        if (clName == null) {
            val missingId = root.resources.getResourceName(R.id.clName)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        if (clPassword == null) {
            val missingId = root.resources.getResourceName(R.id.clPassword)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        (a_2.l(R.id.ivEmailIndicator, root) as ImageView?) ?: run {
            // This form checks presence without keeping the view: the elvis runs the block only on
            // null, and its return null leaves invoke.
            val missingId = root.resources.getResourceName(R.id.ivEmailIndicator)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        (a_2.l(R.id.ivNameIndicator, root) as ImageView?) ?: run {
            val missingId = root.resources.getResourceName(R.id.ivNameIndicator)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        (a_2.l(R.id.ivPasswordIndicator, root) as ImageView?) ?: run {
            val missingId = root.resources.getResourceName(R.id.ivPasswordIndicator)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        // The toolbar is bound to ToolbarBinding here, so the result holds a binding object for
        // it, not the raw view; the run block reports it missing when the chain gives null.
        val layoutToolbar = a_2.l<android.view.View>(R.id.layoutToolbar, root)?.let {
            ToolbarBinding.bind(it)
        } ?: run {
            val missingId = root.resources.getResourceName(R.id.layoutToolbar)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        (a_2.l(R.id.loadingView, root) as LoadingView?) ?: run {
            val missingId = root.resources.getResourceName(R.id.loadingView)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        val nsvUserData = a_2.l(R.id.nsvUserData, root) as NestedScrollView?

        if (nsvUserData == null) {
            val missingId = root.resources.getResourceName(R.id.nsvUserData)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        (a_2.l(R.id.reloadView, root) as ViewStub?) ?: run {
            // reloadView must be a ViewStub in the layout at inflation time; only its presence is
            // checked.
            val missingId = root.resources.getResourceName(R.id.reloadView)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        val tvEmail = a_2.l(R.id.tvEmail, root) as TextView?

        if (tvEmail == null) {
            val missingId = root.resources.getResourceName(R.id.tvEmail)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        (a_2.l(R.id.tvEmailLabel, root) as TextView?) ?: run {
            val missingId = root.resources.getResourceName(R.id.tvEmailLabel)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        // tvName and tvEmail are kept for the binding, while their label views and the password
        // texts only have to exist.
        val tvName = a_2.l(R.id.tvName, root) as TextView?

        if (tvName == null) {
            val missingId = root.resources.getResourceName(R.id.tvName)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        (a_2.l(R.id.tvNameLabel, root) as TextView?) ?: run {
            val missingId = root.resources.getResourceName(R.id.tvNameLabel)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        (a_2.l(R.id.tvPassword, root) as TextView?) ?: run {
            val missingId = root.resources.getResourceName(R.id.tvPassword)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        (a_2.l(R.id.tvPasswordLabel, root) as TextView?) ?: run {
            val missingId = root.resources.getResourceName(R.id.tvPasswordLabel)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        // The fragment_user_edition root must be a CoordinatorLayout or this cast throws;
        // arguments follow the binding's constructor order, ending with tvEmail then tvName.
        return FragmentUserEditionBinding(
            root as CoordinatorLayout,
            clEmail,
            clName,
            clPassword,
            layoutToolbar,
            nsvUserData,
            tvEmail,
            tvName
        )
    }

}
