/*
 * View contract for the delivery screen, adding nothing to BaseView.
 */
package es.bridavia.tienda.modules.delivery;

import es.bridavia.tienda.common.base.BaseView;

public interface DeliveryView extends BaseView {
}
