/*
 * Shows a tooltip below the cart toolbar, but only when the flag is set. It first tracks a screen
 * action and then waits half a second.
 */
package es.bridavia.tienda.modules.cart

import android.view.Gravity
import app.cart.callbacks.ShoppingCartCallback
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment
import analytics.events.ScreenActionEvent
import java.util.Objects
import kotlinx.coroutines.delay
import tooltip.ItemList

internal class ViewCreatedFlag(
    private val presenter: ShoppingCartPresenter,
) {

    suspend operator fun invoke(hasFlag: Boolean) {
        if (!hasFlag) return
        presenter.dependencies.analytics.track(
            ScreenActionEvent(26)
        )
        // The view is read after this 500 ms pause, so no tooltip appears if the view is gone by
        // then. Cancelling the caller's coroutine during the pause also skips the tooltip.
        delay(500)
        (presenter.view as ShoppingCartFragment?)?.let { frag ->
            val xOff = (frag.resources.getDimension(R.dimen.tooltip_carttolist_width)).toInt() * -1 -
                    (frag.resources.getDimension(R.dimen.margin_extra_big)).toInt()
            // Both offsets are negative. With a 200 px tooltip width and a 24 px extra-big margin,
            // xOff is -224, which shifts the popup left. An 8 px medium margin gives a yOff of -8,
            // which lifts it up.
            val yOff = (frag.resources.getDimension(R.dimen.margin_medium)).toInt() * -1
            val tooltip = ItemList(
                Objects.requireNonNull(frag.requireContext()),
                ShoppingCartCallback(frag, 1)
            )
            tooltip.popupWindow.showAsDropDown(
                frag.binding.toolbar, xOff, yOff, Gravity.BOTTOM or Gravity.END
            )
        }
    }
}
