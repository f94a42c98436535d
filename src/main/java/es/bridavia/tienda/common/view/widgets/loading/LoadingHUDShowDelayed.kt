package es.bridavia.tienda.common.view.widgets.loading

import kotlinx.coroutines.delay

/**
 * Waits [delay] milliseconds, then shows the loading HUD.
 */
internal suspend fun LoadingHUD.showDelayed(delay: Long) {
    // If the coroutine is cancelled during the wait, the HUD is never shown.
    delay(delay)
    show()
}
