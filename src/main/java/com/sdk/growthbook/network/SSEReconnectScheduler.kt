/*
 * Decides whether to reconnect a dropped SSE stream, and after how long. It does nothing once the
 * shared state is STOPPED. After maxRetries attempts it sets STOPPED and sends an error to the
 * channel. Otherwise it counts the attempt and launches reconnectOnClose after a capped
 * exponential delay.
 */
package com.sdk.growthbook.network

import com.sdk.growthbook.utils.SSEConnectionState
import app.solvirix.ConnectionStateHolder
import app.solvirix.ErrorResult
import app.solvirix.RetryState
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource

class SSEReconnectScheduler(
    val dispatcher: SseDispatcher,
    val eventSourceRef: Ref.ObjectRef<EventSource?>,
    val channel: ProducerScope<ErrorResult>,
    val client: OkHttpClient,
    val request: Request,
    val stateHolder: ConnectionStateHolder,
    val config: RetryState,
) {
    fun scheduleReconnect() {
        if (stateHolder.state.value == SSEConnectionState.STOPPED) return

        // For example, with maxRetries 3 the fourth call stops, because three attempts have been
        // counted.
        if (config.attemptCount.get() >= config.maxRetries) {
            stateHolder.state.value = SSEConnectionState.STOPPED
            channel.trySend(
                ErrorResult(Exception("Max SSE reconnection retries exceeded")),
            )
            return
        }

        // Exponential backoff, capped at the maximum delay
        val delay =
            min(
                config.initialDelayMillis * 2.0.pow(config.attemptCount.get()).toLong(),
                config.maxDelayMillis,
            )
        // The counter is incremented after the delay is computed, so the first attempt waits only
        // initialDelayMillis.
        config.attemptCount.incrementAndGet()

        // The job is launched in the producer's scope, so it is cancelled when that scope ends.
        channel.launch {
            reconnectOnClose(
                delayMillis = delay,
                stateHolder = stateHolder,
                dispatcher = dispatcher,
                channel = channel,
                eventSourceRef = eventSourceRef,
                client = client,
                request = request,
                config = config,
            )
        }
    }
}
