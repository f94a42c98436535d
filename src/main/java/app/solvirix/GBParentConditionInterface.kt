package app.solvirix

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement as l_2

/**
 * The gate field defaults to null, so JSON may omit it.
 */
@Serializable
data class GBParentConditionInterface(
  val id: String,
  val condition: l_2,
  val gate: Boolean? = null
)
