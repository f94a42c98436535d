package es.bridavia.tienda.common.utils.formatters

/**
 * How PriceSpanFormatter writes an amount: PRICE with its decimal format, UNIT with the unit
 * format. It branches on the ordinal, so the order of the constants matters.
 */
enum class PriceFormatterType {
    PRICE,
    UNIT,
}
