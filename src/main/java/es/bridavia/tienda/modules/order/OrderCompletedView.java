/*
 * Marker view type for the order confirmation screen, adding nothing to BaseView.
 */
package es.bridavia.tienda.modules.order;

import es.bridavia.tienda.common.base.BaseView;

public interface OrderCompletedView extends BaseView {
}
