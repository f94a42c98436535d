package app.swipe.action

/** A section title row of the shopping list detail (a category when the lines are sorted by category). */
data class OrderSection(@JvmField val title: String)

/** A category's title row, under the name the detail presenter builds it by. */
typealias CategoryHeader = OrderSection
