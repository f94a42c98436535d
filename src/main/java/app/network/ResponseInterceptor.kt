/*
 * Inspects every OkHttp response and keeps client state in step with what the server reports. A
 * 452 status publishes a deprecated-version topic. The response then passes through the
 * authorization handler, and only its result is examined and returned. The x-customer-pc and
 * x-customer-wh headers, when they differ from the stored session, update analytics user
 * properties, the session and the event bus. The handlers share the same session store, so every
 * comparison is against the last persisted value.
 */
package app.network

import app.analytics.UserProperties
import app.bus.publish
import app.events.PostalCodeChangedEvent
import app.events.RefreshEvent
import app.events.WarehouseChangedEvent
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.common.api.interceptors.handlers.AuthorizationHandler
import es.bridavia.tienda.common.api.interceptors.handlers.RequestHandlerDeps
import es.bridavia.tienda.common.api.interceptors.handlers.ResponseHandlerDeps
import es.bridavia.tienda.common.api.interceptors.handlers.SessionHandler
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor(
    private val deprecationHandler: SessionHandler,
    private val responseHandler: AuthorizationHandler,
    private val pcHandler: RequestHandlerDeps,
    private val warehouseHandler: ResponseHandlerDeps,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Status 452 marks this app version as deprecated
        if (response.code == 452) {
            deprecationHandler.topicBus.publish(Topic.DEPRECATED_VERSION, true)
        }
        // The handler may return a different response than the one received, so later header reads
        // and the return value use its result.
        val response3 = responseHandler.intercept(chain, response)

        val postalCode = response3.header("x-customer-pc")
        if (postalCode != null) {
            val sessionManager = pcHandler.sessionManager
            // Comparing with the stored value keeps responses that echo the current postal code
            // from re-posting change and refresh events.
            if (postalCode != sessionManager.store.loadSession().postalCode) {
                val userProperties = pcHandler.userProperties as UserProperties
                userProperties.postalCode = postalCode
                userProperties.update()
                sessionManager.updatePostalCode(postalCode)
                val eventBus = pcHandler.eventBus
                eventBus.post(PostalCodeChangedEvent(postalCode, 6))
                eventBus.post(RefreshEvent(false, 0))
            }
        }

        val warehouse = response3.header("x-customer-wh")
        if (warehouse != null) {
            val remoteConfig = warehouseHandler.remoteConfig
            val sessionManager = warehouseHandler.sessionManager
            // Read before persisting, so the check below still sees the old warehouse.
            val currentWarehouse = sessionManager.store.loadSession().warehouse
            if (currentWarehouse != warehouse) {
                warehouseHandler.eventBus.post(WarehouseChangedEvent(warehouse))
                val userProperties = warehouseHandler.userProperties as UserProperties
                userProperties.warehouse = warehouse
                userProperties.update()
                val store = sessionManager.store
                // Reloads the session and persists a copy with only the warehouse replaced,
                // leaving its other fields as stored.
                store.persistSession(store.loadSession().copy(warehouse = warehouse))
                // Only announce a change when a warehouse was already known
                if (currentWarehouse != "undefined") {
                    val unleash = remoteConfig as UnleashRemoteConfigManager
                    val lifecycleScoped =
                        unleash.isEnabled(BooleanRemoteConfig.LifecycleScopedEventBusSubscription)
                    warehouseHandler.topicBus.publish(
                        Topic.WAREHOUSE_CHANGED,
                        lifecycleScoped = lifecycleScoped,
                    )
                    // Runs after the topic is published, so remote config is refreshed for the new
                    // warehouse.
                    unleash.refresh()
                }
            }
        }
        return response3
    }
}
