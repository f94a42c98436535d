package es.bridavia.tienda.modules.order.detail;

import es.bridavia.tienda.common.base.FullBaseView;

/**
 * Marker view for order detail; the handlers cast it to OrderDetailFragment or
 * PaymentAuthFragment.
 */
public interface OrderDetailView extends FullBaseView {
}
