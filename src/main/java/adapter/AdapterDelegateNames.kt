package adapter

/** One row kind of a delegating list adapter, under the name the REST payment screen uses. */
typealias AdapterDelegate = app.adapter.ItemDelegate<*>

/** The list adapter that hands each row to the delegate of its class. */
typealias DelegatesAdapter = app.adapter.MultiTypeAdapter

/** The card section title rows (kind 0 of MultiTypeAdapter), under the change payment method screen's name. */
typealias SectionTitleAdapterDelegate = MultiTypeAdapter

/** A row kind of adapter.MultiTypeAdapter built for one model class, as the shopping list detail names it. */
typealias SimpleItemBinder = MultiTypeAdapter
