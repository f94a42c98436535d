/*
 * Emits a home notification cache-first: any cached value for the API path goes out immediately,
 * then a fresh copy is fetched using the session's postal code.
 */
package es.bridavia.tienda.repository.main

import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.home.HomeNotification
import kotlinx.coroutines.flow.FlowCollector
import session.SessionManager

internal class GetNotificationContentFlow(
	private val endpoints: Endpoints,
	private val sessionStore: SessionManager,
	private val draftCache: MutableMap<String, HomeNotification?>,
	private val apiPath: String

) {
	suspend operator fun invoke(collector: FlowCollector<HomeNotification>) {
		// Emit the cached notification first, then refresh from the API
		draftCache[apiPath]?.let {
			collector.emit(it)
		}
		val params = mapOf("postal_code" to sessionStore.session.postalCode)

		endpoints.getHomeNotificationContent(
			apiPath.removePrefix("/"),
			params
		).let {
			// Only a changed result is cached and emitted; an equal one is skipped, and a missing
			// cache entry compares as null.
			if (it != draftCache[apiPath]) {
				draftCache[apiPath] = it
				collector.emit(it)
			}
		}
	}
}
