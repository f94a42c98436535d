package es.bridavia.tienda.manager.remote

import app.config.RemoteConfigKey

/**
 * JSON settings read from the payload of an Unleash variant; the app reads none by name yet.
 */
enum class JsonRemoteConfig(private val configKey: String, val defaultValue: String) : RemoteConfigKey {
    ;

    override fun getKey(): String = configKey
}
