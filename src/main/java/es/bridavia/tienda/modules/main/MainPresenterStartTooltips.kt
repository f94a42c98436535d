package es.bridavia.tienda.modules.main

import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import es.bridavia.tienda.modules.whatsnew.WhatsNewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import main.update.AppUpdateHandler

/**
 * Shows WhatsNew or the soft app update prompt. WhatsNew takes priority over the soft update
 * prompt; failing checks count as "don't show".
 */
private suspend fun MainPresenter.showStartTooltips(scope: CoroutineScope) {
    val mustShowWhatsNewDeferred = scope.async {
        if (stateStore.isShoppingListsEnabled()) {
            // A failing flow counts as false, and only the first value is used.
            tooltipsRepository.mustShowWhatsNewShoppingLists().catch { emit(false) }.first()
        } else false
    }
    // Both checks start before either is awaited, so the update check runs alongside the WhatsNew
    // check instead of after it.
    val isUpdateAvailableDeferred = scope.async {
        tooltipsRepository.isSoftUpdateAvailable().catch { emit(false) }.first()
    }
    val mustShowWhatsNew = mustShowWhatsNewDeferred.await()
    if (mustShowWhatsNew) {
        activity?.let { it.startActivity(Intent(it, WhatsNewActivity::class.java)) }
        return
    }
    // The update check is only awaited when WhatsNew is not shown
    val isUpdateAvailable = isUpdateAvailableDeferred.await()
    if (isUpdateAvailable) {
        // The activity may be gone by now; then nothing is shown.
        val activity = activity ?: return
        val manager = AppUpdateManagerFactory.create(activity)
        val updateInfo = manager.appUpdateInfo
        val updateHandler = AppUpdateHandler(activity, manager)
        // Binding the listener to the activity removes it when the activity stops.
        updateInfo.addOnSuccessListener(activity, updateHandler)
    }
}

/** The coroutine MainPresenter.attachView launches in its scope (Java names it by its JVM name). */
class `MainPresenter$showStartTooltips$1`(
    private val presenter: MainPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.showStartTooltips(scope)
}
