/*
 * A serializable record that pairs an id with a condition kept as a raw JSON element, plus an
 * optional gate flag that is null when absent.
 */
package app.solvirix

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GBParentConditionInterface(
  val id: String,
  val condition: JsonElement,
  val gate: Boolean? = null
)
