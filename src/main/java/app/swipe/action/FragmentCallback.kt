package app.swipe.action

/**
 * What the shopping list detail's rows hand a tap or a swipe to: a tapped suggestion (the
 * product), a swiped line (its position), the suggestions' retry.
 */
fun interface FragmentCallback : (Any?) -> Any?
