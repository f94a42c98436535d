package es.bridavia.tienda.helpers.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import es.bridavia.tienda.core.ui.ActivityUiHelper as HostUiHelper

/** The hosts' window steps (core.ui.ActivityUiHelper) under the names the edit recommendations host calls them by. */
object ActivityUiHelper {
    fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar, title: String?) =
        HostUiHelper.setUpToolbar(activity, toolbar, title)

    fun setupWindow(activity: AppCompatActivity) = HostUiHelper.configureWindow(activity)
}
