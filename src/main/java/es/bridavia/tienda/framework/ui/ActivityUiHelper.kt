package es.bridavia.tienda.framework.ui

import androidx.appcompat.app.AppCompatActivity

/** The search hosts' window step: the keyboard resizes the content (the built hosts' configureWindow). */
object ActivityUiHelper {
    @JvmStatic
    fun setup(activity: AppCompatActivity) = es.bridavia.tienda.core.ui.ActivityUiHelper.configureWindow(activity)
}
