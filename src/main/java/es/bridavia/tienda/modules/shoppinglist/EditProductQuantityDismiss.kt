/*
 * Closes the edit-quantity bottom sheet. Before closing, it sends the new quantity and the product
 * id to the parent fragment manager under the "edit_quantity" key. If the view is null, nothing
 * happens.
 */
package es.bridavia.tienda.modules.shoppinglist

import es.bridavia.tienda.modules.shoppinglist.fragment.editquantity.EditQuantityShoppingListBottomSheetDialogFragment

import util.Bundles

internal fun EditQuantityShoppingListPresenter.editProductQuantityDismiss(quantity: Double) {
    (view as EditQuantityShoppingListBottomSheetDialogFragment?)?.let { quantityShoppingListBottomSheetDialog ->
        val id = state.product.id
        // The Doubles are compared exactly, so an initial 2.0 and a quantity of 2.0 send no
        // result.
        if (state.initialQuantity != quantity) {
            val results = Bundles.bundleOf(
                "edit_quantity" to quantity,
                "product_id" to id
            )
            quantityShoppingListBottomSheetDialog.parentFragmentManager.setFragmentResult(
                "edit_quantity",
                results
            )
        }
        quantityShoppingListBottomSheetDialog.dismiss()
    }
}
