/*
 * Tracks a draft event for the current order, then calls `i.A` with the fragment's context and
 * child fragment manager if a view exists.
 */
package es.bridavia.tienda.modules.order.detail

import analytics.OrderDraftEvent
import com.bumptech.glide.i
import es.bridavia.tienda.model.order.OrderDraft
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment

internal fun OrderDetailPresenter.onCustomerDraft(draft: OrderDraft) {
  dependencies.tracker.track(OrderDraftEvent(orderId, 20))

  (view as OrderDetailFragment?)?.run {
    i.A(requireContext(), childFragmentManager, null)
  }
}
