package app.events

/** The postal code of the session changed to postalCode (from a response header). */
data class PostalCodeChangedEvent(val postalCode: String, val source: Int)

/** The screens should load their data again; force skips what they keep. */
data class RefreshEvent(val force: Boolean, val source: Int)

/** The warehouse of the session changed to warehouse (from a response header). */
data class WarehouseChangedEvent(val warehouse: String)
