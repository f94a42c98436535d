package es.bridavia.tienda.model.payment

/**
 * The flow a payment authentication belongs to; value is the analytics name.
 */
enum class UserFlow(val value: String) {
    CHECKOUT("checkout"),
    EDIT_ORDER("edit_order"),
    ADD_PAYMENT_METHOD("add_payment_method"),
    PAYMENT_ISSUE("payment_issue"),
    REPREPARED_PAYMENT_ISSUE("reprepared_payment_issue"),
}
