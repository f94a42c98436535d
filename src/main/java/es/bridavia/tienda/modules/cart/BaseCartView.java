package es.bridavia.tienda.modules.cart;

/**
 * The cart screen that shows the cart's total and its delivery row as well as its lines
 * (ShoppingCartFragment, through CartView2).
 */
public interface BaseCartView extends CartView {
}
