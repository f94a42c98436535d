/*
 * Waits one second in the calling coroutine, then starts the cart intent from the given context.
 */
package es.bridavia.tienda.common.view.fragment

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.delay

internal suspend fun BaseFragment<*, *, *>.openCartAfterDelay(currentContext: Context, cartIntent: Intent) {
    delay(1000L)
    currentContext.startActivity(cartIntent)
}
