package es.bridavia.tienda.actions

import api.bodies.ChatPushTokenBody
import api.bodies.PushTokenBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** RegisterPushToken.register's chat step, under the name the compiler gave it: PUT the token for the support chat. */
class `RegisterPushToken$registerChatToken$1`(
    private val action: RegisterPushToken,
    private val token: String,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        action.endpoints.registerChatPushToken(ChatPushTokenBody(action.tokenRepository.userId, token))
        collector.emit(Unit)
    }
}

/** RegisterPushToken.register's push step, under the name the compiler gave it: POST the token to the customer's devices. */
class `RegisterPushToken$registerToken$1`(
    private val action: RegisterPushToken,
    private val token: String,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        action.endpoints.registerPushToken(action.tokenRepository.customerId, PushTokenBody(token))
        collector.emit(Unit)
    }
}

/** The chat step's failure handler, under the name the compiler gave it: a failed registration is dropped. */
class `RegisterPushToken$invoke$1`(arity: Int, continuation: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) = Unit
}

/** The push step's failure handler, under the name the compiler gave it: a failed registration is dropped. */
class `RegisterPushToken$invoke$2`(arity: Int, continuation: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) = Unit
}
