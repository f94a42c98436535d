/*
 * Serializable sets of tracked product ids and home impressions; duplicates are kept once.
 */
package es.bridavia.tienda.modules.main.home

import es.bridavia.tienda.modules.main.home.renderable.HomeImpression
import java.io.Serializable

data class HomeSavedState(
    val successfullyTrackedProductIds: Set<String>,
    val trackedHomeSectionImpressions: Set<HomeImpression>,
) : Serializable
