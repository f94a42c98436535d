package searchsource

/** The search screen opened from the search bar (the search whose result taps are tracked as interactions). */
object DefaultSearchSource
