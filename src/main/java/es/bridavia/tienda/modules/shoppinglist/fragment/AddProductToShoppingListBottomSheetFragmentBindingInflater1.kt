/*
 * Supplies the sheet's view binding: AddProductToShoppingListBottomSheetFragment returns this
 * singleton from getBindingInflater, and each call inflates a fresh binding.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.databinding.FragmentBottomsheetAddProductShoppinglistBinding

/**
 * Function object used as bindingInflater: it forwards to the binding's three-argument inflate.
 */
internal object AddProductToShoppingListBottomSheetFragmentBindingInflater1 :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomsheetAddProductShoppinglistBinding {
    /**
     * attachToParent is passed through unchanged; with true and a non-null parent, the inflated
     * root is added to that parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentBottomsheetAddProductShoppinglistBinding =
        FragmentBottomsheetAddProductShoppinglistBinding.inflate(inflater, parent, attachToParent)
}
