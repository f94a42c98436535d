package viewbinders

/** The card section title rows (kind 0 of adapter.MultiTypeAdapter), under the payment method list's name. */
typealias SimpleViewBinder = adapter.MultiTypeAdapter
