package es.bridavia.tienda.model.cart

/**
 * What changed in a cart, sent to its observers. Observers route on the ordinal: the first three
 * concern a single order line.
 */
enum class CartOperation {
    ADD_PRODUCT,
    REMOVE_PRODUCT,
    UPDATE_PRODUCT,
    ALL_PRODUCTS_HAVE_BEEN_UPDATED,
    ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_MERGE,
    ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_DRAFT,
    ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_EDITION,
}
