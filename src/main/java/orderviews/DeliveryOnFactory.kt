package orderviews

/**
 * Tells a pending order's delivery day (DeliveryOn); the day itself is worked out by the function
 * bound to it (es.bridavia.tienda.modules.home.fragment.DeliveryOnFunction).
 */
class DeliveryOnFactory
