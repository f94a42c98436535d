/*
 * Empty view contract that adds no methods to BaseView.
 */
package es.bridavia.tienda.modules.order;

import es.bridavia.tienda.common.base.BaseView;

public interface OrderView extends BaseView {
}
