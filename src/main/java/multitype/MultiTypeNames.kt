package multitype

/** The list adapter that picks one ItemDelegate per model class, under the name the payment screens import. */
typealias MultiTypeAdapter = app.adapter.MultiTypeAdapter
