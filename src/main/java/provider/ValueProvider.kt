package provider

/** Gives values for keys that a holder has no value for yet. */
interface ValueProvider
