package es.bridavia.tienda.repository.remoteconfig

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

class GrowthBookExperimentManager(
    private val userSession: app.session.UserSessionStore,
    private val analytics: es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker,
    private val scope: CoroutineScope
) {

    private lateinit var growthBookClient: com.sdk.growthbook.a_2
    private val isSynchronized = MutableStateFlow(false)

    fun buildAttributes(): Map<String, app.features.JsonString> {
        val user = userSession.loadSession().user
        // Without a stored user the id attribute is an empty string, not absent.
        return mapOf("id" to app.features.JsonString(user?.uuid ?: ""))
    }

    /**
     * Actualiza en caliente los atributos de la instancia de growthBookClient si ya está inicializada.
     */
    fun syncAttributes() {
        if (!::growthBookClient.isInitialized) return
        growthBookClient.a.a = buildAttributes()
    }

    suspend fun suspendUntilSynchronized() {
        // Suspends until isSynchronized becomes true; returns at once if it already is.
        isSynchronized.first { it }
    }
}
