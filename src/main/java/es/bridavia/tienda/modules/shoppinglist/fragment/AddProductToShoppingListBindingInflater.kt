/*
 * Builds the add-to-shopping-list dialog binding from its layout and fails fast when a required
 * child is absent. The nested checks run in a fixed order. Before each check, missingId is set to
 * the ID about to be tested, so the thrown error names the first view that came back null.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import databinding.DialogFragmentAddProductShoppinglistBinding
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import es.bridavia.tienda.R

// Inflates the dialog layout and checks that every required child view is present.
internal fun inflateAddProductToShoppingListBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): DialogFragmentAddProductShoppinglistBinding {
    // Passing false makes inflate return the layout root instead of the parent, so the checks and
    // the binding work on the dialog root; attaching is done by hand afterward, and a true flag
    // with a null parent throws.
    val view = inflater.inflate(R.layout.dialog_fragment_add_product_shoppinglist, parent, false)
    if (attachToParent) {
        parent!!.addView(view)
    }
    var missingId = R.id.dragHandle
    if (d_2.D(R.id.dragHandle, view) as BottomSheetDragHandleView? != null) {
        missingId = R.id.guidelineStart
        if (d_2.D(R.id.guidelineStart, view) as Guideline? != null) {
            missingId = R.id.guidelineEnd
            if (d_2.D(R.id.guidelineEnd, view) as Guideline? != null) {
                missingId = R.id.loadingView
                if (d_2.D(R.id.loadingView, view) as LoadingView? != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = d_2.D(R.id.recyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.tvSubtitle
                        if (d_2.D(R.id.tvSubtitle, view) as TextView? != null) {
                            missingId = R.id.tvTitle
                            if (d_2.D(R.id.tvTitle, view) as TextView? != null) {
                                // Only the root, which must be a ConstraintLayout or the cast
                                // throws, and the RecyclerView reach the binding; the other checks
                                // only enforce presence.
                                return DialogFragmentAddProductShoppinglistBinding(view as ConstraintLayout, recyclerView)
                            }
                        }
                    }
                }
            }
        }
    }
    // Turns the numeric ID into its resource name so the message is readable.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
