package es.bridavia.tienda.common.extensions

import app.error.ResultExceptionMapper
import es.bridavia.tienda.common.result.ResultException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Upstream errors are mapped and passed to block, and then the flow completes normally.
 */
fun <T> Flow<T>.catch(
    throwableManager: ResultExceptionMapper,
    block: (ResultException) -> Unit,
): Flow<T> = catch { e ->
    val error = throwableManager.map(e)
    block(error)
}
