package es.bridavia.tienda.manager.remote

import app.config.RemoteConfigKey

/**
 * Whole-number settings read from the payload of an Unleash variant.
 */
enum class LongRemoteConfig(private val configKey: String, val defaultValue: Long) : RemoteConfigKey {
    MoAnalyticsBatchSize("mo-analytics-batch-size", 20L),
    MoAnalyticsMaxQueueSize("mo-analytics-max-queue-size", 500L),
    MoAnalyticsSendIntervalSeconds("mo-analytics-send-interval-seconds", 30L);

    override fun getKey(): String = configKey
}
