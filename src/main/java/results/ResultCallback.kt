package results

import androidx.activity.result.ActivityResultCallback

/** A result callback that takes the result as accept(data). */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun accept(data: Any?)

    override fun onActivityResult(result: Any?) = accept(result)
}
