package es.bridavia.tienda.modules.delivery

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment

// What the delivery presenter asks of its view; the view is the DeliveryFragment.

internal fun DeliveryView.hideSlots() = (this as DeliveryFragment).hideSlots()

internal fun DeliveryView.showDays(days: List<DeliveryWeek>) = (this as DeliveryFragment).showDays(ArrayList(days))

internal fun DeliveryView.showLoadingDialog() = (this as BaseMvpFragment<*, *, *>).showLoadingDialog()

internal fun DeliveryView.hideLoadingDialog() = (this as BaseMvpFragment<*, *, *>).hideLoadingDialog()

/** The slots could not be loaded or changed: the summary goes and the retry view shows. */
internal fun DeliveryView.showMapGetSlotsSummaryError() {
    val fragment = this as DeliveryFragment
    fragment.binding.summaryLayout.visibility = android.view.View.GONE
    fragment.showReloadView()
}
