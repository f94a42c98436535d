package es.bridavia.tienda.modules.customersupport

import android.net.Uri
import app.chat.serializers.UploadItem
import app.device.DeviceHelper
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.chat.ChatAuth
import es.bridavia.tienda.model.customersupport.ChatEventStore
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel
import es.bridavia.tienda.model.customersupport.UserTextMessageStatus
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment
import es.bridavia.tienda.repository.chat.DefaultChatRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The chat with customer support. A new chat is set up (or an open one recovered from its id and
 * auth), its events kept in the event store and shown as messages; the user's texts and files go
 * to the chat's HTTP calls, the agent's messages arrive through the chat's socket.
 */
class ChatPresenter(
    private val config: ChatConfig,
    @JvmField val chatRepository: DefaultChatRepository,
    @JvmField val deviceHelper: DeviceHelper,
    @JvmField val sessionObserver: ChatSessionObserver,
    val presenterDependencies: PresenterDependencies,
) : BasePresenter<ChatView?>(presenterDependencies) {

    /** Builds the chat's presenter from the app graph (the chat fragment is injected with it). */
    class Factory(private val app: app.di.AppComponent) {
        fun create(config: ChatConfig): ChatPresenter {
            val deviceHelper = app.context
            return ChatPresenter(
                config,
                app.chatRepositoryProvider.get(),
                deviceHelper,
                ChatSessionObserver(deviceHelper),
                app.presenterDependenciesProvider.get(),
            )
        }
    }

    @JvmField
    val eventStore = ChatEventStore()

    /** The chat's id and auth, once set up or recovered. */
    @JvmField
    var chatData: ChatData? = null

    @JvmField
    var isChatLoaded = false

    val viewState = ChatViewState()

    /** A chat shown again after a pause only matters once it has loaded. */
    val isResumable: Boolean get() = isChatLoaded

    private var collecting = false
    private var initialMessage: String? = (config as? ChatConfig.Default)?.initialMessage

    override fun onStart() {
        if (!collecting) {
            collecting = true
            scope.launch { ChatPresenterOnViewCreatedEffectFlow(this@ChatPresenter).invoke() }
            scope.launch { ChatPresenterOnViewCreatedMessages(this@ChatPresenter).invoke() }
            scope.launch { ChatPresenterOnViewCreatedEvents(this@ChatPresenter).invoke() }
        }
        load()
    }

    private fun load() = when (val config = config) {
        is ChatConfig.RecoverChat -> loadChatDetail(ChatData(config.chatId, ChatAuth(config.authType, config.token)))
        is ChatConfig.Default -> setupChat(config.orderId)
    }

    /** Sets a new chat up; its first message is the one the chat was opened with, if any. */
    private fun setupChat(orderId: Int?) {
        chatRepository.setup(null, orderId)
            .onStart { ChatPresenterSetupChatShowLoading(this@ChatPresenter).invoke(this) }
            .onEach {
                ChatPresenterSetupChatUpdate(this@ChatPresenter).invoke(it)
                initialMessage?.let { text ->
                    initialMessage = null
                    sendMessage(text)
                }
            }
            .catchErrors(dependencies.errorHandler) { ChatRetryHandler(this, 0).invoke(it) }
            .launchIn(scope)
    }

    private fun loadChatDetail(data: ChatData) {
        chatRepository.getChatDetail(data.auth.token, data.chatId, "")
            .onStart { ChatPresenterLoadChatDetailCollector(this@ChatPresenter).invoke(this) }
            .onEach { ChatPresenterLoadChatDetailUpdate(this@ChatPresenter, data).invoke(it) }
            .catchErrors(dependencies.errorHandler) { ChatRetryHandler(this, 1).invoke(it) }
            .launchIn(scope)
    }

    /** Sends a text: it shows at once, and is marked failed if the chat does not take it. */
    fun sendMessage(text: String) {
        val message = text.trim()
        if (message.isEmpty()) return
        send(ChatMessageEventModel.UserTextEventModel(UUID.randomUUID().toString(), message))
    }

    private fun send(event: ChatMessageEventModel.UserTextEventModel) {
        val data = chatData ?: return
        eventStore.addEvent(event.copy(status = UserTextMessageStatus.SENT))
        chatRepository.sendText(data.auth.token, data.chatId, event.id, event.text)
            .catchErrors(dependencies.errorHandler) { UserTextErrorHandler(event, this).invoke(it) }
            .launchIn(scope)
    }

    /** A failed text sent again (its retry button). */
    fun resendMessage(event: ChatMessageEventModel.UserTextEventModel) {
        scope.launch { ChatPresenterRetryMessage(this@ChatPresenter, event).invoke() }
        send(event)
    }

    /** The attach button: the user picks a picture. */
    fun attachChatImage() {
        (view as? ChatFragment)?.pickImage()
    }

    fun onCameraPermissionGranted() = attachChatImage()

    fun sendImage(uri: Uri) = sendMedia(uri.toString(), true)

    fun sendImage(path: String, isImage: Boolean) = sendMedia(path, isImage)

    fun sendFile(uri: Uri) = sendMedia(uri.toString(), false)

    /** Uploads a file as a message; its progress, then the file or the failure, show in the chat. */
    fun sendMedia(path: String, isImage: Boolean) {
        val data = chatData ?: return
        val messageId = UUID.randomUUID().toString()
        chatRepository.uploadMedia(data.auth.token, data.auth.sessionId, data.chatId, messageId, path)
            .onEach { ChatPresenterSendMediaUpload(this, messageId, isImage).invoke(it) }
            .catch { ChatPresenterSendMediaError().invoke(it) }
            .launchIn(scope)
    }

    /** The end-chat confirmation was dismissed: the chat shows again. */
    fun cancelCloseChat() {
        (view as? ChatFragment)?.showChatScreen()
    }

    /** Ends the chat and closes the screen. */
    fun closeChat() {
        val data = chatData
        if (data == null) {
            view?.finishView()
            return
        }
        chatRepository.release(data.auth.token, data.chatId)
            .onEach {
                viewState.isEnded = true
                chatRepository.close()
                view?.finishView()
            }
            .catchErrors(dependencies.errorHandler) { handleError(it) }
            .launchIn(scope)
    }

    /** The error screen's retry: the chat loads again. */
    fun retryLastAction() {
        load()
    }

    /** A new chat after the previous one ended. */
    fun startNewChat() {
        chatData = null
        isChatLoaded = false
        viewState.isEnded = false
        eventStore.resetEvents(arrayListOf())
        setupChat((config as? ChatConfig.Default)?.orderId)
    }

    // The message rows' own actions (links, pictures, files) are handled by the list's callbacks.
    fun onActionClicked(action: Any?) {}

    fun onLinkClicked(link: Any?) {}

    fun onImageClicked(image: Any?) {}

    fun onFileClicked(file: Any?) {}
}

/** Whether the chat has ended (the close action then just leaves the screen). */
class ChatViewState {
    var isEnded: Boolean = false
}

/** A chat shown again: its pending notifications go. */
class ChatSessionObserver(private val deviceHelper: DeviceHelper) {
    fun onSessionResumed(chatId: String) = deviceHelper.cancelGroup(chatId)
}

/** sendMedia's upload step, under the name the compiler gave it: each upload state shows in the chat. */
class `ChatPresenter$sendMedia$1$1`(
    private val presenter: ChatPresenter,
    private val messageId: String,
    private val isImage: Boolean,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(item: Any?) = ChatPresenterSendMediaUpload(presenter, messageId, isImage).invoke(item as UploadItem)
}

/** sendMedia's catch step, under the name the compiler gave it: thrown errors are dropped. */
class `ChatPresenter$sendMedia$1$2`(
    arity: Int,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, error: Throwable) =
        ChatPresenterSendMediaError().invoke(error)
}
