/*
 * Confirms how many units went into the cart by showing an auto-closing result dialog through the
 * detail fragment's child fragment manager. Nothing is shown without a view or context.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import com.android.volley.toolbox.f_2
import app.dialogs.AddAllToCartResultAutoCloseDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment

internal suspend fun addShoppingListToCartQuantity(presenter: ShoppingListDetailPresenter, quantity: Int) {
    val view = presenter.view
    if (view != null) {
        val fragment = view as ShoppingListDetailFragment
        val context = fragment.context
        if (context != null) {
            val childFragmentManager = fragment.childFragmentManager
            // Only one result dialog at a time
            if (childFragmentManager.findFragmentByTag("ba.a") == null) {
                val dialog = AddAllToCartResultAutoCloseDialog()
                // The quantity both picks the plural form and fills the placeholder, so 3 gives
                // the plural text containing 3.
                val quantityString = context.resources
                    .getQuantityString(R.plurals.units_added_to_cart, quantity, quantity)
                val bundle = f_2.f(
                    R.drawable.img_cart_updated, null, quantityString, null, null,
                    null, true, false, 369
                )
                bundle.putLong("autoclose_delay", 2000L)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "ba.a")
            }
        }
    }
}
