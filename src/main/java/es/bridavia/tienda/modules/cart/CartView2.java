/*
 * Names the cart screen's view type, adding nothing to BaseCartView.
 */
package es.bridavia.tienda.modules.cart;

public interface CartView2 extends BaseCartView {}
