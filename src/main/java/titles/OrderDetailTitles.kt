package titles

/** The section titles of an order's detail: its status, its summary and its details. */
class OrderDetailTitles(
    val statusTitle: String,
    val summaryTitle: String,
    val detailsTitle: String,
)
