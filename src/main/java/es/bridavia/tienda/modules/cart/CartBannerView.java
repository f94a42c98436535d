/*
 * Marker view contract for the cart banner, declaring no members of its own.
 */
package es.bridavia.tienda.modules.cart;

import es.bridavia.tienda.common.base.BaseView;

public interface CartBannerView extends BaseView {
}
