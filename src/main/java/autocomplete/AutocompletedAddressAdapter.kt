package autocomplete

/** The address search's adapter under the package its fragment imports it from. */
typealias AutocompletedAddressAdapter = adapters.AutocompletedAddressAdapter
