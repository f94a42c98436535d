package dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.dialogs.ModalDialog

/**
 * The location dialogs of the screens that locate the customer: the primary button opens the
 * system settings named by the "settings_action" argument (the app's own page for a permission),
 * then reports like any modal dialog.
 */
class LocationSettingsDialog : ModalDialog() {
    override val dialogTag = "LocationSettingsDialog"

    override fun onButtonClicked() {
        val action = requireArguments().getString(ARG_SETTINGS_ACTION)
        if (action != null) {
            val intent = Intent(action)
            if (action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No settings screen on this device: the dialog just closes.
            }
        }
        super.onButtonClicked()
    }

    companion object {
        const val ARG_SETTINGS_ACTION = "settings_action"

        internal fun show(context: Context, manager: FragmentManager, title: Int, settingsAction: String) {
            val tag = "LocationSettingsDialog"
            if (manager.findFragmentByTag(tag) != null) return
            LocationSettingsDialog().apply {
                arguments = com.android.volley.toolbox.f_2.f(
                    null,
                    null,
                    context.getString(title),
                    context.getString(R.string.gps_permission_denied_feedback),
                    context.getString(R.string.permission_rationale_settings_button_text),
                    null,
                    true,
                    false,
                    0
                ).apply { putString(ARG_SETTINGS_ACTION, settingsAction) }
            }.showModal(manager, tag)
        }
    }
}

/** The location permission was refused: the app's settings page can grant it. */
object PermissionDialogs {
    @JvmStatic
    fun show(context: Context, manager: FragmentManager) =
        LocationSettingsDialog.show(context, manager, R.string.gps_permission_denied, Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
}

/** The device's location is off: the location settings can turn it on. */
object LocationDialogs {
    @JvmStatic
    fun show(context: Context, manager: FragmentManager) =
        LocationSettingsDialog.show(context, manager, R.string.location_title, Settings.ACTION_LOCATION_SOURCE_SETTINGS)
}

/** The permission was refused for good: only the app's settings page can grant it now. */
object SettingsDialogs {
    @JvmStatic
    fun show(context: Context, manager: FragmentManager) =
        LocationSettingsDialog.show(context, manager, R.string.gps_permission_denied, Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
}
