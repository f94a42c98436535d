/*
 * Handles the two buttons of the edit-quantity bottom sheet, chosen by mode. Mode 0 tracks a
 * cancel event and dismisses the sheet, and any other value hands the quantity shown in the
 * quantity view to the presenter. The clicked view argument is not used; everything is read from
 * the fragment passed in.
 */
package app.injection.fragment

import android.view.View
import analytics.events.CancelQuantityEvent
import app.ui.binding.EditQuantityBinding
import es.bridavia.tienda.modules.shoppinglist.EditQuantityShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.EditQuantityShoppingListView
import es.bridavia.tienda.modules.shoppinglist.fragment.editquantity.EditQuantityShoppingListBottomSheetDialogFragment

class EditQuantityClickListener(
    private val fragment: EditQuantityShoppingListBottomSheetDialogFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Close without saving
                val presenter = fragment.presenter as EditQuantityShoppingListPresenter
                val analyticsTracker = presenter.dependencies.analyticsTracker
                // The cancel event reports presenter.state.currentQuantity, which
                // EditQuantityChangeFunction overwrites on each change, so it carries the last
                // chosen quantity rather than the one the sheet opened with.
                analyticsTracker.track(
                    CancelQuantityEvent(
                        presenter.state.shoppingListId,
                        presenter.state.shoppingListName,
                        presenter.state.product.id,
                        presenter.state.product.name,
                        presenter.state.currentQuantity
                    )
                )
                val presenterView = presenter.view as EditQuantityShoppingListView?
                if (presenterView != null) {
                    (presenterView as EditQuantityShoppingListBottomSheetDialogFragment).dismiss()
                }
            }

            else -> {
                // Save the selected quantity
                val presenter = fragment.presenter as EditQuantityShoppingListPresenter
                // binding must be set when the button is clicked; the !! throws otherwise.
                val binding = fragment.binding!!
                presenter.updateQuantity((binding as EditQuantityBinding).quantityView.quantity)
            }
        }
    }
}
