package developeroptions

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig

/** A row of the developer options: a feature flag and whether it is on. */
data class FeatureFlagItem(val flag: BooleanRemoteConfig, val enabled: Boolean)
