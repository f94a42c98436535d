package es.bridavia.tienda.modules.product;

import es.bridavia.tienda.common.base.BaseView;

/**
 * View contract for product screens that adds nothing to BaseView.
 */
public interface ProductView extends BaseView {
}
