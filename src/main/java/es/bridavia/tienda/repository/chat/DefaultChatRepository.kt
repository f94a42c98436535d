package es.bridavia.tienda.repository.chat

import analytics.CompositeAnalyticsTracker
import android.content.Context
import api.bodies.ChatInitialEvent
import api.bodies.ChatSetupBody
import app.reporting.ErrorReporter2
import io.github.centrifugal.centrifuge.Client
import session.SessionManager
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.chat.ChatEvent
import es.bridavia.tienda.repository.push.entity.PushTokenProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import java.util.concurrent.TimeUnit

class DefaultChatRepository(
    private val context: Context,
    private val endpoints: Endpoints,
    private val session: SessionManager,
    private val connectionState: com.amplitude.core.c,
    private val pushStore: PushTokenProvider,
    val json: kotlinx.serialization.json.Json,
    private val preferences: ErrorReporter2,
    private val configStore: CompositeAnalyticsTracker
) {

    /**
     * Each raw item from connectionState.b is decoded as a ChatEvent; close() runs when collection
     * ends, whether normally, by error or by cancellation.
     */
    val observeMessages: Flow<ChatEvent> = connectionState.b
        .map { json.decodeFromString(ChatEvent.serializer(), it) }
        .onCompletion { close() }

    private suspend fun buildChatSetupBody(
        orderId: Int?,
        orderCheckoutToken: String?
    ): ChatSetupBody {
        // Initial events are sent only when a checkout token is given; otherwise events stays
        // null.
        val events = if (orderCheckoutToken != null) listOf(ChatInitialEvent(orderCheckoutToken)) else null
        val userId = session.getUserId()
        // Only the first token value is read, and an empty token becomes null.
        val registrationToken = pushStore.getPushToken().first()
            .takeIf { it.isNotEmpty() }
        // The same id goes into userId when logged in and into anonymousUserId otherwise, never
        // both.
        return if (session.isLoggedIn) {
            ChatSetupBody(userId = userId, orderId = orderId, events = events, clientToken = registrationToken)
        } else {
            ChatSetupBody(anonymousUserId = userId, orderId = orderId, events = events, clientToken = registrationToken)
        }
    }

    /**
     * The body is built and chatSetup called anew on every collection, not when setup() is called.
     */
    fun setup(token: String?, orderId: Int?) = flow {
        val setupRequest = buildChatSetupBody(orderId, token)
        emit(endpoints.chatSetup(setupRequest))
    }

    fun close() {
        // Returns at once when connectionState has no client.
        val client = connectionState.e ?: return
        try {
            // Disconnect on the client's executor, then stop both executors and wait up to a second
            client.disconnect()
            // The disconnect is submitted before shutdown(), because a shut-down executor rejects
            // new tasks but still runs queued ones.
            client.close(1000L)
        } catch (e: Exception) {
            e.toString()
        }
    }

    fun releaseConversation(
        conversationId: String,
        clientId: String,
        clientFingerprint: String
    ) = flow {
        emit(endpoints.chatRelease(conversationId, clientId, clientFingerprint))
    }

    fun sendTextMessage(
        conversationId: String,
        clientId: String,
        clientFingerprint: String,
        name: String,
        text: String
    ) = flow {
        emit(endpoints.createTextChatMessage(conversationId, clientId, clientFingerprint, CreateTextMessageBody(text, name)))
    }

    fun sendMediaMessage(
        conversationId: String,
        clientId: String,
        clientFingerprint: String,
        name: String?,
        id: String?
    ) = channelFlow {
        send(endpoints.createMediaChatMessage(conversationId, clientId, clientFingerprint, CreateMediaMessageBody(id, name)))
    }

    fun getChatDetail(
        urlAsset: String,
        country: String,
        fluidify: String
    ) = flow {
        emit(endpoints.getChatDetail(urlAsset, country))
    }

    // The chat screen's calls (ChatPresenter): the events the socket brings, the texts and files
    // the user sends, and the end of the chat.

    /** The events the chat's socket delivers, one by one. */
    val chatEvents: Flow<ChatEvent> get() = observeMessages

    /** The messages shown include the chat's end: the socket is no longer needed. */
    fun onMessagesShown() = close()

    /** PUT the user's text as the message messageId of the chat. */
    fun sendText(token: String, chatId: String, messageId: String, text: String) = flow {
        emit(endpoints.sendChatTextMessage(token, chatId, messageId, api.bodies.ChatMessageBody(text)))
    }

    /** Ends the chat. */
    fun release(token: String, chatId: String) = flow {
        emit(endpoints.releaseConversation(token, chatId))
    }

    /**
     * Uploads the file at path (a content Uri or a file path) as the message messageId, reporting
     * the upload as it goes (uploading, then sent or failed).
     */
    fun uploadMedia(token: String, sessionId: String, chatId: String, messageId: String, path: String): Flow<app.chat.serializers.UploadItem> =
        ChatUploads.upload(context, endpoints, token, chatId, messageId, path)
}
