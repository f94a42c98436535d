/*
 * Waits 2000 milliseconds, then always tells the caller to retry.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import kotlinx.coroutines.delay

internal suspend fun Throwable.refreshSuggestionsRetry(): Boolean {
    delay(2000L)
    return true
}
