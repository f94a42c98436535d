package es.bridavia.tienda.common.extensions

import app.errorhandling.ThrowableManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch step of catchErrors, under the name the compiler gave it: the failure is mapped to a
 * ResultException and handed to the block, and the flow then completes normally.
 */
class `FlowExtensionsKt$catch$1`(
    private val throwableManager: ThrowableManager,
    private val block: Function1<Any?, Any?>,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        block(throwableManager.map(error))
    }
}
