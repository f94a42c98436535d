/*
 * Acts as a zero-argument function whose behaviour is picked by type. Type 0 tracks a
 * product-detail event and launches the shopping-list picker for the fragment's product. Any other
 * value builds a LoadingDialog for the fragment's activity.
 */
package app.shoppinglist.ui

import es.bridavia.tienda.analytics.common.EventScreenSource
import analytics.events.AnalyticsEvent
import es.bridavia.tienda.common.contracts.AddShoppingListContract
import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog
import es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment
import kotlin.jvm.functions.Function0

class AddProductBottomSheetAction(private val fragment: AddProductToShoppingListBottomSheetFragment, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                fragment.analytics.track(
                    AnalyticsEvent(
                        EventScreenSource.PRODUCT_DETAIL
                    )
                )
                // The product_id argument is required. When it is absent, nothing is launched and
                // IllegalArgumentException is thrown, after the event has already been tracked.
                val string = fragment.requireArguments().getString("product_id")
                if (string != null) {
                    fragment.productPickerLauncher.launch(AddShoppingListContract.AddShoppingListWithProductContract.InputParam(string), null)
                    return Unit
                }
                throw IllegalArgumentException("Required value was null.")
            }

            else -> {
                // Returns null instead of a dialog when the fragment has no activity.
                return fragment.activity?.let {
                    LoadingDialog(it)
                }
            }
        }
    }
}
