package es.bridavia.tienda.analytics.events.view

/**
 * The no-service dialog for an address; the events that show it send why.
 */
object AddressDialogNoServiceViewEvent {

    /** value is the name sent to analytics. */
    enum class Reason(val value: String) {
        EXCLUSION("exclusion"),
        POSTAL_CODE("postal_code"),
    }
}
