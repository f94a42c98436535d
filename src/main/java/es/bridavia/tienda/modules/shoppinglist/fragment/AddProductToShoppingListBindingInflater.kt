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

// Inflates the dialog layout and checks that every required child view is present.
internal fun inflateAddProductToShoppingListBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): DialogFragmentAddProductShoppinglistBinding {
    // The view is inflated unattached and added by hand, so the returned root is the inflated
    // view, not the parent.
    val view = inflater.inflate(2131558477, parent, false)
    if (attachToParent) {
        // When attachToParent is true, parent must not be null or this throws.
        parent!!.addView(view)
    }
    // missingId always holds the ID being checked, so the exception names the first absent view in
    // this order.
    var missingId = 2131362178
    if (d_2.D(2131362178, view) as BottomSheetDragHandleView? != null) {
        missingId = 2131362308
        if (d_2.D(2131362308, view) as Guideline? != null) {
            missingId = 2131362310
            if (d_2.D(2131362310, view) as Guideline? != null) {
                missingId = 2131362507
                if (d_2.D(2131362507, view) as LoadingView? != null) {
                    missingId = 2131362701
                    val recyclerView = d_2.D(2131362701, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131363029
                        if (d_2.D(2131363029, view) as TextView? != null) {
                            missingId = 2131363134
                            if (d_2.D(2131363134, view) as TextView? != null) {
                                // Only the root and the recycler view are kept; the other views
                                // are only checked for presence.
                                return DialogFragmentAddProductShoppinglistBinding(view as ConstraintLayout, recyclerView)
                            }
                        }
                    }
                }
            }
        }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
