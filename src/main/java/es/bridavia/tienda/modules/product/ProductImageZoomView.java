package es.bridavia.tienda.modules.product;

import es.bridavia.tienda.common.base.BaseView;

/**
 * View contract for the image zoom screen with no extra members.
 */
public interface ProductImageZoomView extends BaseView {
}
