package es.bridavia.tienda.domain.tracking

/** Where the products added to a cart were looked for from, as the analytics tell them apart. */
object SearchSource {
    enum class Type {
        REVIEW_ORDER_LINES,
    }
}
