package rating

/** One answer of a service rating choice step, as its list shows it. */
class ServiceRatingChoiceItem(val label: String)
