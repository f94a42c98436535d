/*
 * Function object that inflates the shopping list detail header layout and returns its generated
 * view binding, in the shape a renderer's inflater property takes.
 */
package es.bridavia.tienda.modules.sections.renderers

import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.ItemShoppinglistdetailHeaderBinding
import android.view.LayoutInflater
import android.view.ViewGroup

internal object ShoppingListDetailHeaderBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemShoppinglistdetailHeaderBinding {

    override fun invoke(layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
        ): ItemShoppinglistdetailHeaderBinding {
        val view = layoutInflater.inflate(R.layout.item_shoppinglistdetail_header, parent, false)
        if (attachToParent) {
            // Attaching is manual because inflation always passes false; a null parent here
            // throws.
            parent!!.addView(view)
        }
        return ItemShoppinglistdetailHeaderBinding.bind(view)
    }

}
