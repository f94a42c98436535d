package mapping

/**
 * Turns the product-limit screen's cart lines into list entries (a header, then one row per line).
 * ProductLimitPresenter holds one and builds the entries itself (OrderLineHeader, OrderLineItem).
 */
class OrderListMapper
