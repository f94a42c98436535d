package y7

/** The web screen's navigation state: the page it shows (none: an empty page). */
class WebViewNavigation(val url: String? = null)
