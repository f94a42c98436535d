/*
 * Shows one sorting-option row. bind picks the label string for the item's sorting method.
 * onDetach hands the view and the current onClick to e_2.b0. onSortingClicked only reads and
 * writes onClick, so setting either property changes the same action.
 */
package es.bridavia.tienda.modules.cart.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SortingItemBinding
import es.bridavia.tienda.model.cart.SortingMethod
import app.cart.item.SortingRenderable
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer

class SortingRenderer : BaseRenderer<SortingRenderable, SortingItemBinding>() {

    /**
     * A no-op by default. onDetach passes on the value held when it runs, so a later reassignment
     * does not reach that call.
     */
    var onClick: () -> Unit = {}

    /** The same action, under the name the my-regulars screens set it by. */
    var onSortingClicked: () -> Unit
        get() = onClick
        set(value) {
            onClick = value
        }

    override fun bind() {
        // Because this when is an expression, it must cover every SortingMethod value to compile.
        binding.sortOptionText.text = when (item.sortingMethod) {
            SortingMethod.BY_DATE -> getText(R.string.time_sorting_cart_menu_button)

            SortingMethod.BY_CATEGORY -> getText(R.string.categories_sorting_cart_menu_button)

            SortingMethod.BY_RELEVANCE -> getText(R.string.product_sorting_by_importance)
        }
    }

    override fun onDetach(view: View) {
        e_2.b0(view, onClick)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SortingItemBinding =
        SortingItemBinding::inflate

}
