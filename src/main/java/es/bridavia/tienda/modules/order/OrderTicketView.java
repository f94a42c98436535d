/*
 * Empty view contract for OrderTicketPresenter, which casts its view to OrderTicketFragment.
 */
package es.bridavia.tienda.modules.order;

import es.bridavia.tienda.common.base.BaseView;

public interface OrderTicketView extends BaseView {
}
