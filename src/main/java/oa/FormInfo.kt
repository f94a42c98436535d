package oa

/** What the support form hands to customer support: the customer's name, e-mail and comments, and the order they ask about (null: none). */
data class FormInfo(
    val name: String,
    val email: String,
    val comments: String,
    val orderId: Int?,
)
