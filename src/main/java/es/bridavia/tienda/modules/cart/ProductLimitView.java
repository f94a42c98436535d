/*
 * Marker view contract for the product-limit screen, with no members.
 */
package es.bridavia.tienda.modules.cart;

import es.bridavia.tienda.common.base.BaseView;

public interface ProductLimitView extends BaseView {
}
