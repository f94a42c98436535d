package es.bridavia.tienda.manager.remote

import app.config.RemoteConfigKey

/**
 * Decimal settings read from the payload of an Unleash variant.
 */
enum class DoubleRemoteConfig(private val configKey: String, val defaultValue: Double) : RemoteConfigKey {
    MaximumWaterLitersForCartOrder("maximum-water-liters-for-cart-order", 50.0);

    override fun getKey(): String = configKey
}
