@file:JvmName("DialogExtensions")

package com.bumptech.glide

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import es.bridavia.tienda.common.view.dialogs.modaldialog.WhChangedDialogType

/** The product is sold only on some days and can't go into this order. */
fun Context.showBottomBarMsg(manager: FragmentManager) = com.amplitude.android.utilities.f_2.G(this, manager)

fun Context.showUpdateAppAlert(manager: FragmentManager) = i.showUpdateAppDialog(this, manager)

fun Context.showWarehouseChangedDialog(manager: FragmentManager, type: WhChangedDialogType) = f_2.p0(this, manager, type)

fun Context.showWaterLimitExceededDialog(manager: FragmentManager, maximumLiters: Double, waterLiters: Double) =
    e_2.e0(this, manager, maximumLiters, waterLiters)

/**
 * Listens for the result of the modal dialog with this request key: the callback gets true when
 * its primary button was pressed, false for the secondary one.
 */
fun Fragment.showConfirmDialogWithDefaults(requestKey: String, onPositiveButtonClicked: (Boolean) -> Unit) {
    childFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
        onPositiveButtonClicked(result.getInt("button_clicked_result") == 0)
    }
}
