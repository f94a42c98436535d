/*
 * Marks the edit-quantity sheet as busy by showing its loading view and disabling the quantity
 * selector. When no view is attached, it is skipped.
 */
package es.bridavia.tienda.modules.shoppinglist

import android.view.View

import es.bridavia.tienda.modules.shoppinglist.fragment.editquantity.EditQuantityShoppingListBottomSheetDialogFragment

import app.ui.binding.EditQuantityBinding

internal fun EditQuantityShoppingListPresenter.editProductQuantityRefresh() {
    (view as EditQuantityShoppingListBottomSheetDialogFragment?)?.let {
        it.loadingView?.visibility = View.VISIBLE
        (it.binding as EditQuantityBinding).quantitySelector.disable()
    }
}
