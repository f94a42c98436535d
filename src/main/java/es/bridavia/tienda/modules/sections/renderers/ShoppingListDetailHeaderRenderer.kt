/*
 * Renderer that fills the shopping list detail header row with the item's title and a pluralized
 * quantity, building its binding through the header inflater object.
 */
package es.bridavia.tienda.modules.sections.renderers

import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemShoppinglistdetailHeaderBinding
import models.ShoppingListDetailHeader
import models.quantity
import models.title

class ShoppingListDetailHeaderRenderer : BaseRenderer<ShoppingListDetailHeader, ItemShoppinglistdetailHeaderBinding>() {

    override fun bind() {
        binding.titleText.text = item.title

        // Quantity is passed twice: once to pick the plural form and once as the format argument.
        binding.quantityText.text = context.resources.getQuantityString(R.plurals.shoppingListHeaderQuantity,
            item.quantity, item.quantity)
    }

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ItemShoppinglistdetailHeaderBinding =
        ShoppingListDetailHeaderBindingInflater

}
