package es.bridavia.tienda.core.launcher

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.contracts.NavigationContract
import es.bridavia.tienda.manager.session.LoginEntryPoint

object ActivityLauncherHelper {
    /** The login launcher of a fragment: onLoggedIn runs when the login screen returns RESULT_OK. */
    @JvmStatic
    fun registerLauncher(fragment: Fragment, onLoggedIn: () -> Unit): ActivityResultLauncher<LoginEntryPoint> =
        fragment.registerForActivityResult(NavigationContract(onLoggedIn)) { }
}
