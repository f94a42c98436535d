/*
 * Adapts a CartPresenter into a plain function value, so a sorting choice passed to invoke becomes
 * a setSortingMethod call on that presenter.
 */
package es.bridavia.tienda.modules.cart.fragment

import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.modules.cart.CartPresenter

internal class AssistedBaseCartFragmentSortingSelection(
    private val receiver: CartPresenter
) : (@ParameterName(name = "sortingMethod") SortingMethod) -> Unit {
    override fun invoke(sortingMethod: SortingMethod) {
        receiver.setSortingMethod(sortingMethod)
    }
}
