/*
 * Serializable variation metadata with a mutable key, name and passthrough flag, each optional and
 * null by default.
 */
package app.solvirix

import kotlinx.serialization.Serializable

@Serializable
data class GBVariationMeta(
  var key: String? = null,
  var name: String? = null,
  var passthrough: Boolean? = null
)
