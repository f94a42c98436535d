package swipe

/** The swipe-to-delete of the shopping list detail's lines (mode 0: hands on the swiped position). */
typealias SwipeCallback = app.swipe.SwipeItemTouchCallback
