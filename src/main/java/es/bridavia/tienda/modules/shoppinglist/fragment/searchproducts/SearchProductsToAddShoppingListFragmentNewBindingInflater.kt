/*
 * Holds the single inflate function the fragment uses as its bindingInflater, forwarding inflater,
 * parent and attach flag unchanged to the generated binding's inflate.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.databinding.FragmentSearchProductsToAddShoppinglistBinding

object SearchProductsToAddShoppingListFragmentNewBindingInflater {
    val instance: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchProductsToAddShoppinglistBinding = { layoutInflater, vGroup, attachToParent ->
        FragmentSearchProductsToAddShoppinglistBinding.inflate(
            layoutInflater,
            vGroup,
            attachToParent,
        )
    }
}
