package detail

/** The empty-list row of the shopping list detail (kind 9 of adapter.MultiTypeAdapter). */
typealias FooterItem = app.swipe.action.SingletonHolder
