package app.analytics

/**
 * The shopper's postal code and warehouse as every tracker knows them: set the new value, then
 * update() hands the properties to the trackers.
 */
interface UserProperties {
    var postalCode: String?
    var warehouse: String?

    fun update()
}
