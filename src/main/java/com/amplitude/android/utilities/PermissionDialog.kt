@file:JvmName("PermissionDialog")

package com.amplitude.android.utilities

import android.content.Context
import androidx.fragment.app.FragmentManager
import dialogs.PermissionDialogs

/** The dialog asking for the location permission. */
fun Context.showPermissionDialog(manager: FragmentManager) = PermissionDialogs.show(this, manager)
