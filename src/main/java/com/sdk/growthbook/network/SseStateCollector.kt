/*
 * Turns a flow of SSE connection states into actions on a live event stream. The first state
 * cancels the current EventSource and asks the owning dispatcher to open a new one with the same
 * client, request and buffer. The second cancels the source and closes the buffer.
 */
package com.sdk.growthbook.network

import com.sdk.growthbook.utils.SSEConnectionState
import io.sentry.util.k_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import app.solvirix.ConnectionStateHolder
import app.solvirix.RetryState

class SseStateCollector(
    private val owner: SseDispatcher,
    private val sseChannel: Ref.ObjectRef<EventSource?>,
    private val buffer: ProducerScope<*>,
    private val client: OkHttpClient,
    private val request: Request,
    private val scope: ConnectionStateHolder,
    private val counter: RetryState,
) : FlowCollector<SSEConnectionState> {

    override suspend fun emit(value: SSEConnectionState) {
        // The first state restarts the stream, the second one closes it
        when (value.ordinal) {
            0 -> {
                // The attempt count starts from zero again, so a requested restart does not carry
                // over earlier failed attempts.
                counter.attempts.set(0)
                sseChannel.element?.cancel()
                // The same reference holder, buffer and retry state are passed back in, so later
                // states act on whatever source the holder then contains.
                owner.consumeSseConnection(sseChannel, buffer, client, request, scope, counter)
            }

            // Cancels the source, then closes the buffer. Nothing reconnects here.
            1 -> {
                sseChannel.element?.cancel()
                (buffer as SendChannel<*>).close(null)
            }

            else -> k_2.b()
        }
    }
}
