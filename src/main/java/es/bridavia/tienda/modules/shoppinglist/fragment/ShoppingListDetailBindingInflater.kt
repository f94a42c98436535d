/*
 * Inflates the shopping-list detail layout and turns it into a FragmentShoppinglistDetailBinding.
 * The root is inflated unattached and added to the parent by hand only when asked. Child views are
 * then looked up in three scopes: the root, the header view and the snackbar view. The header and
 * snackbar children are wrapped in their own nested bindings, and these are passed along with the
 * root's children into the final binding. Some looked-up views only have to exist and are not
 * kept.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView

import databinding.FragmentShoppinglistDetailBinding
import app.ui.binding.LoginBinding as ShadowFadingSnackbarBinding
import databinding.ShoppingListDetailHeaderBinding

import es.bridavia.tienda.common.view.widgets.loading.LoadingView

import org.slf4j.helpers.f_2
import es.bridavia.tienda.R

/**
 * Implements Function3 so it can serve directly as a function value taking (inflater, parent,
 * attach); the detail fragment assigns it to bindingInflater, and it holds no state between calls.
 */
internal object ShoppingListDetailBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentShoppinglistDetailBinding> {
    // Looks up every required child view; a missing one fails with its resource name
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentShoppinglistDetailBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root view rather
        // than the parent, which the casts and lookups below rely on.
        val view = p0.inflate(R.layout.fragment_shoppinglist_detail, p1, false)

        // When p2 is true the parent must be non-null, or the !! throws before any view is looked
        // up.
        if (p2) {
            p1!!.addView(view)
        }

        val contentList: FrameLayout = f_2.s(R.id.contentList, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.contentList)}")
        // Both guidelines are only checked for presence; the results are dropped and never reach
        // the binding.
        f_2.s<Guideline>(R.id.guidelineStart, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guidelineStart)}")
        f_2.s<Guideline>(R.id.guidelineEnd, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guidelineEnd)}")

        // Header children are searched under headerView rather than under the root, so
        // guidelineStart and guidelineEnd are checked again in this narrower scope.
        val headerView: View = f_2.s(R.id.shoppingListHeader, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.shoppingListHeader)}")
        val ibDelete: ImageButton = f_2.s(R.id.ibDelete, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(R.id.ibDelete)}")
        f_2.s<Guideline>(R.id.guidelineStart, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(R.id.guidelineStart)}")
        f_2.s<Guideline>(R.id.guidelineEnd, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(R.id.guidelineEnd)}")
        val spaceLeftToDelete: Space = f_2.s(R.id.spaceLeftToDelete, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(R.id.spaceLeftToDelete)}")
        val tvNumberOfItems: TextView = f_2.s(R.id.tvNumberOfItems, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(R.id.tvNumberOfItems)}")
        val tvShoppingListTitle: TextView = f_2.s(R.id.tvShoppingListTitle, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(R.id.tvShoppingListTitle)}")

        // The cast requires the header root to be a ConstraintLayout, else ClassCastException; of
        // the header children only ibDelete, spaceLeftToDelete and the two text views are kept.
        val headerBinding = ShoppingListDetailHeaderBinding(
            headerView as ConstraintLayout, ibDelete, spaceLeftToDelete, tvNumberOfItems, tvShoppingListTitle, 5)

        val loadingView: LoadingView = f_2.s(R.id.loadingView, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.loadingView)}")
        val nsvContent: NestedScrollView = f_2.s(R.id.nsvContent, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nsvContent)}")
        // The binding holds the ViewStub itself, so the layout it refers to is not inflated here.
        val reloadView: ViewStub = f_2.s(R.id.reloadView, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.reloadView)}")
        val toolbar: Toolbar = f_2.s(R.id.toolbar, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
        val tvTitleToolbar: TextView = f_2.s(R.id.tvTitleToolbar, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTitleToolbar)}")

        // Snackbar children are looked up under snackbarView, in the same way as the header's.
        val snackbarView: View = f_2.s(R.id.shadowFadingSnackbar, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.shadowFadingSnackbar)}")
        val btnAction: Button = f_2.s(R.id.btnAction, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(R.id.btnAction)}")
        f_2.s<Guideline>(R.id.guidelineStart, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(R.id.guidelineStart)}")
        f_2.s<Guideline>(R.id.guidelineEnd, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(R.id.guidelineEnd)}")
        // The icon, message and title views are checked for presence only; btnAction is the only
        // snackbar child kept in the binding.
        f_2.s<ImageView>(R.id.ivIcon, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(R.id.ivIcon)}")
        f_2.s<TextView>(R.id.tvMessage, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(R.id.tvMessage)}")
        f_2.s<TextView>(R.id.tvTitle, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(R.id.tvTitle)}")

        // As with the header, the snackbar root must be a ConstraintLayout or the cast throws.
        val shadowFadingSnackbar = ShadowFadingSnackbarBinding(11, snackbarView as ConstraintLayout, btnAction)

        // The root cast needs the layout's top view to be a ConstraintLayout; arguments go in
        // positionally, so their order has to match the binding constructor.
        return FragmentShoppinglistDetailBinding(
            view as ConstraintLayout,
            contentList,
            headerBinding,
            loadingView,
            nsvContent,
            reloadView,
            toolbar,
            tvTitleToolbar,
            shadowFadingSnackbar
        )
    }
}
