/*
 * Carries GrowthBook's network traffic over one shared OkHttpClient. GET and POST calls are
 * enqueued and report through the shared callback: the body text goes to onSuccess on a successful
 * status, and an IOException with the code goes to onError otherwise. The event stream is a
 * callbackFlow whose child coroutine opens or closes an EventSource as the controller's state
 * changes, while the listener forwards payloads and failures into the flow; closing the flow stops
 * both.
 */
package com.sdk.growthbook.network

import com.sdk.growthbook.utils.Resource
import com.sdk.growthbook.utils.SSEConnectionController
import com.sdk.growthbook.utils.SSEConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject
import java.io.IOException

/**
 * The app's GrowthBook network dispatcher: feature payloads by GET, remote evaluation by POST and
 * the feature event stream (server-sent events), all over OkHttp.
 */
class d_2(private val client: OkHttpClient = OkHttpClient()) : NetworkDispatcher {

    /**
     * The Job ends once the call is enqueued; the response arrives later, on OkHttp's thread,
     * through the callback.
     */
    override fun consumeGETRequest(request: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch {
            client.newCall(Request.Builder().url(request).build()).enqueue(callback(onSuccess, onError))
        }

    override fun consumePOSTRequest(
        url: String,
        bodyParams: Map<String, Any>,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // JSONObject turns the map into a JSON object, so for example mapOf("id" to 7) is sent as
        // {"id":7}.
        val body = JSONObject(bodyParams).toString().toRequestBody("application/json".toMediaType())
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(callback(onSuccess, onError))
    }

    /** Each "features" event of the stream is one payload; the controller starts and stops it. */
    override fun consumeSSEConnection(url: String, sseController: SSEConnectionController?): Flow<Resource<String>> =
        callbackFlow {
            var source: EventSource? = null
            val listener = object : EventSourceListener() {
                override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                    // An event without a type line arrives with type null and is taken as a
                    // payload, and any other type is dropped; trySend never suspends inside the
                    // listener.
                    if (type == null || type == "features") trySend(Resource.Success(data))
                }

                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    // A failure is sent as an error item and does not close the flow; with no
                    // throwable, a 503 reply becomes "event stream failed: 503".
                    trySend(Resource.Error(Exception(t ?: IOException("event stream failed: ${response?.code}"))))
                }
            }
            val request = Request.Builder().url(url).header("Accept", "text/event-stream").build()
            // Without a controller the stream stays open until the flow is cancelled.
            val controller = sseController ?: SSEConnectionController().also { it.start() }
            // Each new state first cancels the open source, so at most one is open at a time, and
            // only ACTIVE opens another.
            val states = launch {
                controller.connectionState.collect { state ->
                    source?.cancel()
                    source = if (state == SSEConnectionState.ACTIVE) {
                        EventSources.createFactory(client).newEventSource(request, listener)
                    } else {
                        null
                    }
                }
            }
            awaitClose {
                // The state collector is stopped before the last cancel, so it cannot open a new
                // source afterwards.
                states.cancel()
                source?.cancel()
            }
        }

    private fun callback(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) = object : Callback {
        override fun onFailure(call: Call, e: IOException) = onError(e)

        override fun onResponse(call: Call, response: Response) {
            response.use {
                if (it.isSuccessful) onSuccess(it.body.string()) else onError(IOException("HTTP ${it.code}"))
            }
        }
    }
}
