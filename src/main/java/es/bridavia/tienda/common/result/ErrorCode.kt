package es.bridavia.tienda.common.result

/**
 * The codes the server puts in an error detail; value is the code as sent. ErrorCodeSerializer
 * reads an unknown code as null.
 */
enum class ErrorCode(val value: String) {
    ADDRESS_NOT_IN_WAREHOUSE("address_not_in_warehouse"),
    AUTHENTICATION_REQUIRED("authentication_required"),
    MAX_WATER_LITERS_IN_CART_ERROR("max_water_liters_in_cart_error"),
    MIN_ORDER_AMOUNT_NOT_REACHED("min_order_amount_not_reached"),
    OUT_OF_DELIVERY_ADDRESS("out_of_delivery_address"),
    PHONE_WITHOUT_BIZUM("phone_without_bizum"),
    SLOT_NOT_BOOKED("slot_not_booked"),
    SLOT_TAKEN("slot_taken"),
    UNPUBLISHED_PRODUCTS("unpublished_products"),
}
