/*
 * Bundles a rating token with its step list as one Serializable value.
 */
package es.bridavia.tienda.modules.servicerating

import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import java.io.Serializable

data class ServiceRatingSavedState(
  val token: String,
  val stepList: List<ServiceRatingStep>
) : Serializable
