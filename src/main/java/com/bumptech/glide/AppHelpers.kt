package com.bumptech.glide

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/** The app's result-launcher helper under the name the app-info screen calls it by. */
object AppHelpers {

    /** Registers the contract on the fragment, as h_2.J does; the launcher takes the contract's input. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun registerForResult(fragment: Fragment, contract: ActivityResultContract<*, *>): ActivityResultLauncher<Any?> =
        h_2.J(fragment, contract) as ActivityResultLauncher<Any?>
}
