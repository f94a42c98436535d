package tracking

/** What the checkout screen is given to write the delivery slot's day and hours with. */
typealias Tracker = formatting.DateFormatter
