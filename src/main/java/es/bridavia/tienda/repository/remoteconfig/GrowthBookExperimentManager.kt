package es.bridavia.tienda.repository.remoteconfig

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

class GrowthBookExperimentManager(
    private val userSession: app.session.UserSessionStore,
    private val analytics: es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker,
    private val scope: CoroutineScope
) {

    lateinit var growthBookClient: com.sdk.growthbook.GrowthBookSDK
    private val isSynchronized = MutableStateFlow(false)

    fun buildAttributes(): Map<String, com.sdk.growthbook.model.GBValue> {
        val user = userSession.loadSession().user
        // Without a stored user the id attribute is an empty string, not absent.
        return mapOf("id" to com.sdk.growthbook.model.GBString(user?.uuid ?: ""))
    }

    /**
     * Actualiza en caliente los atributos de la instancia de growthBookClient si ya está inicializada.
     */
    fun syncAttributes() {
        if (!::growthBookClient.isInitialized) return
        growthBookClient.setAttributes(buildAttributes())
    }

    /** The client once the startup has built it, else null. */
    val growthBook: com.sdk.growthbook.GrowthBookSDK?
        get() = if (::growthBookClient.isInitialized) growthBookClient else null

    /** The names the startup and the GrowthBook callbacks read these by. */
    val coroutineScope: CoroutineScope get() = scope
    @JvmField val analyticsTracker: es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker = analytics
    @JvmField val configLoaded: MutableStateFlow<Boolean> = isSynchronized

    fun getAttributes(): Map<String, com.sdk.growthbook.model.GBValue> = buildAttributes()

    suspend fun suspendUntilSynchronized() {
        // Suspends until isSynchronized becomes true; returns at once if it already is.
        isSynchronized.first { it }
    }
}
