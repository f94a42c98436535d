/*
 * Watches install state changes after an immediate update is started. On the first PENDING status
 * it tracks an analytics event and unregisters itself, so the event is sent once per registration;
 * other statuses leave it registered.
 */
package main.update

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import analytics.events.ScreenActionEvent
import es.bridavia.tienda.modules.main.activity.MainActivity

class InstallStateListener(private val activity: MainActivity, private val appUpdateManager: AppUpdateManager) :
    InstallStateUpdatedListener {

    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.PENDING) {
            activity.analyticsTrackerService.track(ScreenActionEvent(17))
            appUpdateManager.unregisterListener(this)
        }
    }
}
