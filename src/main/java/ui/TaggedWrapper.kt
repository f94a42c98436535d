package ui

/**
 * A listener that carries the screen it reports to (target). The address search bar's listener is
 * one, so the search bar's Java text watchers and IME action read the AutocompletedAddressListFragment
 * back from the listener they were handed.
 */
open class TaggedWrapper(@JvmField val target: Any?)
