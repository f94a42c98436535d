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
import databinding.ShadowFadingSnackbarBinding
import databinding.ShoppingListDetailHeaderBinding

import es.bridavia.tienda.common.view.widgets.loading.LoadingView

import org.slf4j.helpers.f_2

private typealias U = FragmentShoppinglistDetailBinding

/**
 * Builds the detail binding from (inflater, parent, attachToParent).
 */
internal object ShoppingListDetailBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, U> {
    // Looks up every required child view; a missing one fails with its resource name
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): U {
        // attachToRoot is false, so the inflated layout itself is returned. The parent only
        // supplies layout params. Attaching is done by hand below.
        val view = p0.inflate(2131558567, p1, false)

        // Attaching requires a parent; with a null parent, p1!! throws.
        if (p2) {
            p1!!.addView(view)
        }

        // This container ID is the one the fragment replaces the list fragment into.
        val contentList: FrameLayout = f_2.s(2131362289, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362289)}")
        // These guidelines are checked for presence but not kept. The same two IDs are checked
        // again under the header and the snackbar, each lookup using a different root.
        f_2.s<Guideline>(2131362309, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362309)}")
        f_2.s<Guideline>(2131362311, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362311)}")

        val headerView: View = f_2.s(2131362324, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362324)}")
        val ibDelete: ImageButton = f_2.s(2131362019, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131362019)}")
        f_2.s<Guideline>(2131362309, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131362309)}")
        f_2.s<Guideline>(2131362311, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131362311)}")
        val spaceLeftToDelete: Space = f_2.s(2131362974, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131362974)}")
        val tvNumberOfItems: TextView = f_2.s(2131363034, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363034)}")
        val tvShoppingListTitle: TextView = f_2.s(2131363139, headerView) ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363139)}")

        // The header root must be a ConstraintLayout, otherwise the cast throws
        // ClassCastException.
        val headerBinding = ShoppingListDetailHeaderBinding(
            headerView as ConstraintLayout, ibDelete, spaceLeftToDelete, tvNumberOfItems, tvShoppingListTitle, 5)

        val loadingView: LoadingView = f_2.s(2131362509, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362509)}")
        val nsvContent: NestedScrollView = f_2.s(2131362626, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362626)}")
        // Kept as a ViewStub reference; it is not inflated here.
        val reloadView: ViewStub = f_2.s(2131362708, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362708)}")
        val toolbar: Toolbar = f_2.s(2131362978, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362978)}")
        val tvTitleToolbar: TextView = f_2.s(2131362980, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362980)}")

        // Only btnAction is kept from the snackbar. Its other children are checked for presence
        // only.
        val snackbarView: View = f_2.s(2131363190, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363190)}")
        val btnAction: Button = f_2.s(2131362035, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(2131362035)}")
        f_2.s<Guideline>(2131362309, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(2131362309)}")
        f_2.s<Guideline>(2131362311, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(2131362311)}")
        f_2.s<ImageView>(2131362407, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(2131362407)}")
        f_2.s<TextView>(2131363043, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(2131363043)}")
        f_2.s<TextView>(2131363044, snackbarView) ?: throw NullPointerException("Missing required view with ID: ${snackbarView.resources.getResourceName(2131363044)}")

        val shadowFadingSnackbar = ShadowFadingSnackbarBinding(11, snackbarView as ConstraintLayout, btnAction)

        // Because of attachToRoot = false, view is the layout root, which must be a
        // ConstraintLayout.
        return U(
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
