/*
 * Reacts to a new quantity chosen in the edit-quantity bottom sheet. It records an analytics event
 * with the old and new quantity, then stores the new quantity in the presenter state. When the
 * presenter still has a view, it also makes the sheet announce a one-unit change for
 * accessibility. Mode 0 takes the increase branch and any other value takes the decrease branch;
 * the two branches differ only in the last event argument and the announced string resource.
 */
package app.injection.fragment

import analytics.events.ShoppingListQuantityEvent
import app.ui.binding.EditQuantityBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.shoppinglist.EditQuantityShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.EditQuantityShoppingListView
import es.bridavia.tienda.modules.shoppinglist.fragment.editquantity.EditQuantityShoppingListBottomSheetDialogFragment

class EditQuantityChangeFunction(
    private val fragment: EditQuantityShoppingListBottomSheetDialogFragment,
    private val mode: Int
) : (Double) -> Unit {

    /**
     * Example: in mode 0, with currentQuantity 3.0 and quantity 4.0, the event receives 3.0 and
     * 4.0, and the state then becomes 4.0.
     */
    override fun invoke(quantity: Double) {
        when (mode) {
            0 -> {
                // Quantity increased
                val presenter = fragment.presenter as EditQuantityShoppingListPresenter
                val analyticsTracker = presenter.dependencies.analyticsTracker
                // The event must be built before the state is overwritten below; reversing the
                // order would send the new quantity as both the old and the new value.
                analyticsTracker.track(
                    ShoppingListQuantityEvent(
                        presenter.state.shoppingListId,
                        presenter.state.shoppingListName,
                        presenter.state.product.id,
                        presenter.state.product.name,
                        presenter.state.currentQuantity,
                        quantity,
                        2
                    )
                )
                presenter.state.currentQuantity = quantity
                // With no attached view the announcement is skipped, but the event and the state
                // update above have already happened.
                val view = presenter.view as EditQuantityShoppingListView?
                if (view != null) {
                    val viewFragment = view as EditQuantityShoppingListBottomSheetDialogFragment
                    // The announcement always formats a quantity of 1.0 in the product's price
                    // type, whatever the real difference between the old and new quantity; binding
                    // must be non-null here or the !! throws.
                    val savedState = viewFragment.resolveState(null)
                    (viewFragment.binding!! as EditQuantityBinding).root.announceForAccessibility(
                        viewFragment.resources.getString(
                            R.string.accessibility_increased_one_unittype,
                            viewFragment.prettyPriceQuantityFormatter.formatQuantity(1.0, savedState.product.priceType, false)
                        )
                    )
                }
            }

            else -> {
                // Quantity decreased
                val presenter = fragment.presenter as EditQuantityShoppingListPresenter
                val analyticsTracker = presenter.dependencies.analyticsTracker
                analyticsTracker.track(
                    ShoppingListQuantityEvent(
                        presenter.state.shoppingListId,
                        presenter.state.shoppingListName,
                        presenter.state.product.id,
                        presenter.state.product.name,
                        presenter.state.currentQuantity,
                        quantity,
                        1
                    )
                )
                presenter.state.currentQuantity = quantity
                val view = presenter.view as EditQuantityShoppingListView?
                if (view != null) {
                    val viewFragment = view as EditQuantityShoppingListBottomSheetDialogFragment
                    val savedState = viewFragment.resolveState(null)
                    (viewFragment.binding!! as EditQuantityBinding).root.announceForAccessibility(
                        viewFragment.resources.getString(
                            R.string.accessibility_reduced_one_unittype,
                            viewFragment.prettyPriceQuantityFormatter.formatQuantity(1.0, savedState.product.priceType, false)
                        )
                    )
                }
            }
        }
    }
}
