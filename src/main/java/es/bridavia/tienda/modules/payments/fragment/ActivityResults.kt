package es.bridavia.tienda.modules.payments.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult

/** Whether the screen that was started ended with RESULT_OK. */
val ActivityResult.isSuccess: Boolean
    get() = resultCode == Activity.RESULT_OK
