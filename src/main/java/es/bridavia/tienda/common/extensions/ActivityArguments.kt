package es.bridavia.tienda.common.extensions

import android.app.Activity
import android.os.Bundle

/** A flag from the saved state when there is one, else from the launch intent (false if absent). */
fun Activity.getBooleanArgument(key: String, args: Bundle? = null): Boolean =
    args?.getBoolean(key) ?: intent.getBooleanExtra(key, false)
