/*
 * Declares an empty final class with no fields or methods.
 */
package es.bridavia.tienda.manager.cart;

public final class CartHelper {
}
