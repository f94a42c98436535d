/*
 * Adds a Flow operator that catches upstream errors, maps each one to a ResultException through
 * the ThrowableManager and passes it to the callback. The flow then completes instead of throwing.
 */
@file:JvmName("FlowExtensions")

package es.bridavia.tienda.common.extensions

import app.errorhandling.ThrowableManager
import es.bridavia.tienda.common.result.ResultException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun <T> Flow<T>.catchErrors(
    throwableManager: ThrowableManager,
    block: (ResultException) -> Any?,
): Flow<T> = catch { e ->
    val error = throwableManager.map(e)
    block(error)
}
