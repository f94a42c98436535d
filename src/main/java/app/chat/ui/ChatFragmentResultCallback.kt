/*
 * Routes the outcome of an activity-result request back into the chat screen. The constructor's
 * type decides how the untyped result is read: 0 as a camera-permission answer, 1 as a camera
 * capture result, and 2 or any other value as an optional picked content Uri. Accepted images
 * reach the chat presenter as string Uris, so the fragment's presenter must be a ChatPresenter or
 * the cast throws.
 */
package app.chat.ui

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.customersupport.ChatPresenter
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment
import io.sentry.util.k_2

class ChatFragmentResultCallback(
    private val fragment: ChatFragment,
    val type: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                // A null answer falls to the third branch, so only true and false reach the
                // presenter or the error message.
                when (result as Boolean?) {
                    true -> (fragment.presenter as ChatPresenter).onCameraPermissionGranted()
                    false -> {
                        fragment.showError(
                            fragment.getString(R.string.permission_camera_denied))
                    }
                    null -> {
                        k_2.b()
                    }
                }
            }
            1 -> {
                // The capture result carries no Uri. The image is read from fragment.photoUri, so
                // that field must hold the capture target when this runs. Any result code other
                // than RESULT_OK, such as a cancel, sends nothing.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val presenter = fragment.presenter as ChatPresenter
                    presenter.sendImage(fragment.photoUri.toString(), true)
                }
            }
            2 -> {
                // A null Uri sends nothing. Type 2 passes true as sendImage's second argument,
                // while every other unlisted type passes false.
                val uri = result as Uri?
                uri?.let {
                    val presenter = fragment.presenter as ChatPresenter
                    presenter.sendImage(it.toString(), true)
                }
            }
            else -> {
                val uri = result as Uri?
                uri?.let {
                    val presenter = fragment.presenter as ChatPresenter
                    presenter.sendImage(it.toString(), false)
                }
            }
        }
    }

}
