package es.bridavia.tienda.modules.customersupport

import kotlinx.coroutines.flow.FlowCollector

// Errors from the token flow are ignored.
internal object StartSupportSessionErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * Never rethrows, so the error is neither logged nor shown.
     */
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) = Unit
}
