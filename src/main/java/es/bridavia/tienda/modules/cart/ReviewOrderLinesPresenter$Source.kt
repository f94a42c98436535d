package es.bridavia.tienda.modules.cart

/**
 * Where an order's detail or edition was opened from: the home's pending-order widget or the order
 * history. It travels as a Serializable extra and inside ReviewOrderLinesPresenter$Config.
 */
enum class `ReviewOrderLinesPresenter$Source` {
    HOME,
    ORDER_LIST,
}
