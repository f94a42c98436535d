package listadapter

/** The list adapter that hands each row to the delegate of its class (the shopping list detail's). */
typealias MultiTypeAdapter = app.adapter.MultiTypeAdapter
