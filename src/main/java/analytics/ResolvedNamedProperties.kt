package analytics

/**
 * A NamedProperties whose properties are all known; isResolved is true for it.
 */
abstract class ResolvedNamedProperties : NamedProperties()
