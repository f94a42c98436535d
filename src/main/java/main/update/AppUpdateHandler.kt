/*
 * Decides what to do with the update information returned by the Play app update manager for the
 * main activity. One mode resumes an immediate update that is already running. The other starts an
 * immediate update when one is available, or tracks why none was shown. Before starting that flow
 * it registers an InstallStateListener, which tracks the pending install and then removes itself.
 */
package main.update

import analytics.events.SoftUpdateNotShownEvent
import analytics.events2.ScreenViewEvent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import es.bridavia.tienda.analytics.events.view.SoftUpdateNotShownReason
import es.bridavia.tienda.modules.main.activity.MainActivity

/**
 * The two public constructors take the same arguments in swapped order and differ only in the mode
 * they set, so swapping the argument order at a call site silently switches behaviour.
 */
class AppUpdateHandler private constructor(
    private val mode: Int,
    private val appUpdateManager: AppUpdateManager,
    private val activity: MainActivity
) : (AppUpdateInfo) -> Unit {

    /** Resumes an update flow that is already in progress. */
    constructor(appUpdateManager: AppUpdateManager, activity: MainActivity) : this(0, appUpdateManager, activity)

    /** Starts an available update, or tracks why it is not shown. */
    constructor(activity: MainActivity, appUpdateManager: AppUpdateManager) : this(1, appUpdateManager, activity)

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        when (mode) {
            0 -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activity.updateFlowLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }

            else -> {
                val updateAvailability = appUpdateInfo.updateAvailability()
                if (updateAvailability != UpdateAvailability.UPDATE_AVAILABLE) {
                    // UPDATE_NOT_AVAILABLE maps to NOT_AVAILABLE; every other state that is not
                    // UPDATE_AVAILABLE, such as an update already in progress, is reported as
                    // UNKNOWN.
                    val softUpdateNotShownReason = if (updateAvailability == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                        SoftUpdateNotShownReason.NOT_AVAILABLE
                    } else {
                        SoftUpdateNotShownReason.UNKNOWN
                    }
                    activity.analyticsTrackerService.track(SoftUpdateNotShownEvent(softUpdateNotShownReason, 18))
                } else if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    @Suppress("UNUSED_VARIABLE")
                    val softUpdateNotShownReason = SoftUpdateNotShownReason.NOT_AVAILABLE
                } else {
                    activity.analyticsTrackerService.track(ScreenViewEvent(22))
                    // The listener is registered before the flow starts so that it is in place for
                    // the first install state change.
                    appUpdateManager.registerListener(InstallStateListener(activity = activity, appUpdateManager = appUpdateManager))
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activity.updateFlowLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }
        }
    }
}
