package app.config

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.manager.remote.DoubleRemoteConfig
import es.bridavia.tienda.manager.remote.LongRemoteConfig
import kotlinx.coroutines.flow.Flow

/**
 * The app's feature flags and remote settings. UnleashRemoteConfigManager implements it; the
 * Application starts it with initialize().
 */
interface RemoteConfigManager {
    fun isBooleanEnabled(config: BooleanRemoteConfig): Boolean

    fun getDouble(config: DoubleRemoteConfig): Double

    fun getLong(config: LongRemoteConfig): Long

    fun initialize()

    /** Emits each time the set of flags changes. */
    fun observeChanges(): Flow<Unit>

    /** Sends the current user to the flag service again, after a login or logout. */
    fun refreshContext()

    suspend fun suspendUntilSynchronized()

    fun isEnabled(config: BooleanRemoteConfig): Boolean = isBooleanEnabled(config)

    fun shouldShow(booleanRemoteConfig: BooleanRemoteConfig): Boolean = isBooleanEnabled(booleanRemoteConfig)
}
