package es.bridavia.tienda.manager.cart;

/**
 * Interface with no members; implementing it adds no methods to provide.
 */
public interface CartDependencies {
}
