package es.bridavia.tienda.common.view.widgets

/**
 * What a quantity stepper shows: ZERO the add button; ONE the stepper with remove in place of
 * decrease; MULTIPLE the stepper with decrease.
 */
enum class QuantityState {
    ZERO,
    ONE,
    MULTIPLE,
}
