package bg

/** A service rating choice, under the package the choice list imports it from. */
typealias ServiceRatingChoiceItem = rating.ServiceRatingChoiceItem
